/*
 * Registers the mod's custom item data components, each with a codec so that its value is saved
 * with the item stack. All of them go through the single DATA_COMPONENTS register. Their holders
 * resolve once that register has run during mod loading. The tests read them back after the fact:
 * a charged multisplash from the cauldron carries EXPLOSION_VIAL_USES set to 5, and ModLoadingTest
 * checks that every holder here is the same instance the built-in registry holds.
 */
package com.daldezo.eternaltears.item;

import com.mojang.serialization.Codec;

import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    /**
     * Every component type below is added to this one register, so the register must be attached
     * to mod loading or none of these holders bind.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents("eternaltears");

    // --- Фляги и мультисплэш-зелья: оставшиеся броски ---
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> EXPLOSION_VIAL_USES =
            DATA_COMPONENTS.registerComponentType("explosion_vial_uses", builder -> builder.persistent(Codec.INT));

    // --- Сумки: лежащие в сумке зелья ---
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ItemContainerContents>> POTION_BAG_CONTENTS =
            DATA_COMPONENTS.registerComponentType("potion_bag_contents", builder -> builder.persistent(ItemContainerContents.CODEC));

    // --- Броня, связанная с зельем размокшей книги ---
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<PotionContents>> ARMOR_BOUND_EFFECT =
            DATA_COMPONENTS.registerComponentType("armor_bound_effect", builder -> builder.persistent(PotionContents.CODEC));

    // --- Цвет отблеска (RGB) от насыщенного красителя ---
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> CUSTOM_GLINT_COLOR =
            DATA_COMPONENTS.registerComponentType("custom_glint_color", builder -> builder.persistent(Codec.INT));

    // --- Алхимический компас: тип цели ("obsidian", "crying_obsidian", "flower:<id>") и найденная позиция ---
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> ALCHEMICAL_COMPASS_TARGET =
            DATA_COMPONENTS.registerComponentType("alchemical_compass_target", builder -> builder.persistent(Codec.STRING));

    /**
     * Holding a GlobalPos means the compass position keeps its dimension as well as its block
     * coordinates, so a position found in one dimension stays distinct from the same coordinates
     * in another.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<GlobalPos>> ALCHEMICAL_COMPASS_POSITION =
            DATA_COMPONENTS.registerComponentType("alchemical_compass_position", builder -> builder.persistent(GlobalPos.CODEC));

    // --- Книга знаний: маска открытых страниц, число страниц дневника, последняя страница, издание ---
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> LORE_BOOK_PAGES =
            DATA_COMPONENTS.registerComponentType("lore_book_pages", builder -> builder.persistent(Codec.INT));

    /**
     * A component is absent from a stack until something sets it. Codec.INT accepts any int,
     * negatives included, so any range these counters need must be kept by the code that writes
     * them.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> LORE_BOOK_DIARY_PAGES =
            DATA_COMPONENTS.registerComponentType("lore_book_diary_pages", builder -> builder.persistent(Codec.INT));

    /**
     * This is stored as a plain int beside the page mask and the diary count, with no link between
     * them enforced here.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> LORE_BOOK_LAST_PAGE =
            DATA_COMPONENTS.registerComponentType("lore_book_last_page", builder -> builder.persistent(Codec.INT));

    /**
     * This is saved like the other lore book values, so it persists across save and load but takes
     * no default from this class.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> LORE_BOOK_EDITION =
            DATA_COMPONENTS.registerComponentType("lore_book_edition", builder -> builder.persistent(Codec.INT));
}
