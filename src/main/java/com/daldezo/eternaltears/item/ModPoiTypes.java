/*
 * Registers three point-of-interest types, so that the world's POI index records where obsidian,
 * crying obsidian or any flower stands. The alchemical compass targets can then be found by
 * looking up the index instead of scanning blocks. Each type is built with ticket count 0 and
 * valid range 1.
 */
package com.daldezo.eternaltears.item;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModPoiTypes {
    /**
     * The holders in this register are read back by ModLoadingTest, which requires each to match
     * its entry in the built-in registry.
     */
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(Registries.POINT_OF_INTEREST_TYPE, "eternaltears");

    // Цели алхимического компаса: все состояния этих блоков
    public static final DeferredHolder<PoiType, PoiType> OBSIDIAN = POI_TYPES.register("obsidian",
            () -> new PoiType(states(Blocks.OBSIDIAN), 0, 1));

    /**
     * Like OBSIDIAN, this type takes every state of its block, so no block property can keep a
     * crying obsidian block out of the index.
     */
    public static final DeferredHolder<PoiType, PoiType> CRYING_OBSIDIAN = POI_TYPES.register("crying_obsidian",
            () -> new PoiType(states(Blocks.CRYING_OBSIDIAN), 0, 1));

    // Теги при регистрации ещё не загружены, поэтому цветы берутся по классу блока
    public static final DeferredHolder<PoiType, PoiType> FLOWERS = POI_TYPES.register("flowers",
            () -> new PoiType(BuiltInRegistries.BLOCK.stream()
                    .filter(block -> block instanceof FlowerBlock || block instanceof TallFlowerBlock)
                    .flatMap(block -> block.getStateDefinition().getPossibleStates().stream())
                    .collect(Collectors.toUnmodifiableSet()), 0, 1));

    /**
     * Takes all possible states rather than only the default one, so a block is indexed whatever
     * its properties. Set.copyOf gives an unmodifiable set, like the flowers set above.
     */
    private static Set<BlockState> states(Block block) {
        return Set.copyOf(block.getStateDefinition().getPossibleStates());
    }
}
