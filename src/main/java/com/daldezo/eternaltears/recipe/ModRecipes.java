/*
 * Registers the mod's six custom crafting recipe serializers in the recipe serializer registry
 * under the eternaltears namespace. Each recipe class returns its holder from getSerializer, which
 * ties recipe data of that type to the class.
 */
package com.daldezo.eternaltears.recipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {
    /**
     * The holders below resolve only after this register has been attached to the mod event bus
     * and registration has run; calling get() before that fails.
     */
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "eternaltears");

    /**
     * SimpleCraftingRecipeSerializer builds each recipe from only a crafting book category, so
     * data files of these types carry no ingredients or output. The recipe class decides matching
     * and output in code.
     */
    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<MergeHalfPotionsRecipe>>
            MERGE_HALF_POTIONS_SERIALIZER = SERIALIZERS.register("merge_half_potions",
            () -> new SimpleCraftingRecipeSerializer<>(MergeHalfPotionsRecipe::new));

    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<InvertSlimeballCleanseRecipe>>
            INVERT_SLIMEBALL_CLEANSE_SERIALIZER = SERIALIZERS.register("invert_slimeball_cleanse",
            () -> new SimpleCraftingRecipeSerializer<>(InvertSlimeballCleanseRecipe::new));

    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<MultisplashBindRecipe>>
            MULTISPLASH_BIND_SERIALIZER = SERIALIZERS.register("multisplash_bind",
            () -> new SimpleCraftingRecipeSerializer<>(MultisplashBindRecipe::new));

    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<AddLoreBookPageRecipe>>
            ADD_LORE_BOOK_PAGE_SERIALIZER = SERIALIZERS.register("add_lore_book_page",
            () -> new SimpleCraftingRecipeSerializer<>(AddLoreBookPageRecipe::new));

    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<BindAlchemicalCompassRecipe>>
            BIND_ALCHEMICAL_COMPASS_SERIALIZER = SERIALIZERS.register("bind_alchemical_compass",
            () -> new SimpleCraftingRecipeSerializer<>(BindAlchemicalCompassRecipe::new));

    /**
     * The same pattern applies to every entry: the registry path string becomes the recipe type's
     * id, and the lambda defers construction until registration.
     */
    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<AlchemicalGloveRecipe>>
            ALCHEMICAL_GLOVE_SERIALIZER = SERIALIZERS.register("alchemical_glove",
            () -> new SimpleCraftingRecipeSerializer<>(AlchemicalGloveRecipe::new));
}
