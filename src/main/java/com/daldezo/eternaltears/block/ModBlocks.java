/*
 * Declares the mod's blocks through a deferred register in the eternaltears namespace: cauldrons,
 * a jar and a keg for potions, a test carpet, and one wispy carpet per dye color. Each entry is a
 * supplier, so blocks are built only when the register's registry event fires. The DeferredBlock
 * handles cannot be resolved before that happens.
 */
package com.daldezo.eternaltears.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("eternaltears");

    // --- Котлы ---
    public static final DeferredBlock<Block> ALCHEMICAL_CAULDRON = BLOCKS.register("alchemical_cauldron",
            () -> new AlchemicalCauldronBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON).noOcclusion()));

    /**
     * Copies every property of the vanilla cauldron and, unlike the alchemical cauldron, keeps
     * occlusion.
     */
    public static final DeferredBlock<Block> POTION_CAULDRON = BLOCKS.register("potion_cauldron",
            () -> new PotionCauldronBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON)));

    // --- Хранение и брожение зелий ---
    public static final DeferredBlock<Block> JAR = BLOCKS.register("jar",
            () -> new JarBlock(BlockBehaviour.Properties.of().strength(0.3F).sound(SoundType.GLASS).noOcclusion()));

    public static final DeferredBlock<Block> POTION_BREW_KEG = BLOCKS.register("potion_brew_keg",
            () -> new PotionBrewKegBlock(BlockBehaviour.Properties.of().strength(2.0F).sound(SoundType.WOOD).noOcclusion()));

    // --- Ковры ---
    /** Тестовый блок ковра. */
    public static final DeferredBlock<Block> TUFTED_CARPET_TEST = BLOCKS.register("tufted_carpet_test",
            () -> new CarpetBlock(BlockBehaviour.Properties.of().strength(0.1F).sound(SoundType.WOOL)));

    /**
     * Filled during class initialization, so these entries are registered in DyeColor declaration
     * order.
     */
    public static final Map<DyeColor, DeferredBlock<Block>> WISPY_CARPETS = createWispyCarpets();

    private static Map<DyeColor, DeferredBlock<Block>> createWispyCarpets() {
        // EnumMap stores one entry per color and iterates in DyeColor order.
        Map<DyeColor, DeferredBlock<Block>> carpets = new EnumMap<>(DyeColor.class);
        for (DyeColor color : DyeColor.values()) {
            // Each id is the color's name plus a suffix, for example red_wispy_carpet. Each color
            // gets its own supplier, and therefore its own block.
            carpets.put(color, BLOCKS.register(color.getName() + "_wispy_carpet",
                    () -> new CarpetBlock(BlockBehaviour.Properties.of().strength(0.1F).sound(SoundType.WOOL).noOcclusion())));
        }
        return carpets;
    }
}
