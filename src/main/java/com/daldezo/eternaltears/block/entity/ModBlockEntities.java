/*
 * Declares a deferred register of block entity types in the eternaltears namespace and four
 * entries, each pairing a block entity constructor with one block from ModBlocks. Each supplier
 * runs only when the registry fires, so the ModBlocks holders are resolved then rather than when
 * this class loads. Passing null to build means no data-fixer type is attached.
 */
package com.daldezo.eternaltears.block.entity;

import com.daldezo.eternaltears.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    /**
     * Entries take effect only once this register is attached to the mod event bus.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "eternaltears");

    /**
     * AlchemicalCauldronBlockEntity's constructor reads this holder, so cauldron entities can only
     * be created after registration has run.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AlchemicalCauldronBlockEntity>> ALCHEMICAL_CAULDRON =
            BLOCK_ENTITY_TYPES.register("alchemical_cauldron", () ->
                    BlockEntityType.Builder.of(
                            AlchemicalCauldronBlockEntity::new,
                            ModBlocks.ALCHEMICAL_CAULDRON.get()
                    ).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PotionCauldronBlockEntity>> POTION_CAULDRON =
            BLOCK_ENTITY_TYPES.register("potion_cauldron", () ->
                    BlockEntityType.Builder.of(
                            PotionCauldronBlockEntity::new,
                            ModBlocks.POTION_CAULDRON.get()
                    ).build(null));

    /**
     * Ties JarBlockEntity to the jar block the same way; JarBlockEntity's constructor reads this
     * holder too.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<JarBlockEntity>> JAR =
            BLOCK_ENTITY_TYPES.register("jar", () ->
                    BlockEntityType.Builder.of(JarBlockEntity::new, ModBlocks.JAR.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PotionBrewKegBlockEntity>> POTION_BREW_KEG =
            BLOCK_ENTITY_TYPES.register("potion_brew_keg", () ->
                    BlockEntityType.Builder.of(
                            PotionBrewKegBlockEntity::new,
                            ModBlocks.POTION_BREW_KEG.get()
                    ).build(null));
}
