/*
 * Crafting recipe that binds either a charged multisplash potion or a smoke flask with an invert
 * slimeball to make its bound form. matches accepts exactly two filled slots, and assemble finds
 * the flask again by slot to build a result with an enchantment glint. A charged potion keeps its
 * potion contents and its remaining use count, while a smoke flask yields a plain bound smoke
 * flask.
 */
package com.daldezo.eternaltears.recipe;

import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;
import com.daldezo.eternaltears.item.MultisplashPotionItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class MultisplashBindRecipe extends CustomRecipe {
    public MultisplashBindRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        List<ItemStack> filled = new ArrayList<>();

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (!stack.isEmpty()) filled.add(stack);
        }

        // A grid with a third item, or with only one, is rejected; two flasks or two slimeballs
        // also fail because both flags are needed.
        if (filled.size() != 2) return false;

        boolean hasBindableFlask = false;
        boolean hasSlime = false;

        // Slot positions do not matter. A charged multisplash whose contents fail isAllowedPotion
        // leaves the flask flag unset.
        for (ItemStack stack : filled) {
            if (stack.is(ModItems.CHARGED_MULTISPLASH_POTION.get())) {
                PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
                if (MultisplashPotionItem.isAllowedPotion(contents)) hasBindableFlask = true;
            }
            if (stack.is(ModItems.SMOKE_FLASK.get())) hasBindableFlask = true;
            if (stack.is(ModItems.INVERT_SLIMEBALL.get())) hasSlime = true;
        }

        return hasBindableFlask && hasSlime;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack chargedVial = ItemStack.EMPTY;

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);

            // Takes the first flask found by slot index; matches has already ensured that exactly
            // one is present.
            if (stack.is(ModItems.CHARGED_MULTISPLASH_POTION.get()) || stack.is(ModItems.SMOKE_FLASK.get())) {
                chargedVial = stack;
                break;
            }
        }

        if (chargedVial.is(ModItems.SMOKE_FLASK.get())) {
            ItemStack result = new ItemStack(ModItems.BOUND_SMOKE_FLASK.get());
            result.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
            return result;
        }

        ItemStack result = new ItemStack(ModItems.BOUND_MULTISPLASH_POTION.get());

        PotionContents contents = chargedVial.get(DataComponents.POTION_CONTENTS);
        if (MultisplashPotionItem.isAllowedPotion(contents)) {
            result.set(DataComponents.POTION_CONTENTS, contents);

            // Carries over the remaining uses; a vial without that component gets 5.
            Integer uses = chargedVial.get(ModDataComponents.EXPLOSION_VIAL_USES.get());
            result.set(ModDataComponents.EXPLOSION_VIAL_USES.get(), uses != null ? uses : 5);

            result.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
            return result;
        }

        // Reached only for a charged potion whose contents fail isAllowedPotion, which matches
        // already rejects.
        return ItemStack.EMPTY;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        // Every slot returns empty, so both the flask and the slimeball are consumed and no
        // container is left behind.
        return NonNullList.withSize(input.size(), ItemStack.EMPTY);
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // The grid needs room for the two ingredients: for example, a 2x1 grid (2 slots) passes
        // and a 1x1 grid (1 slot) fails.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.MULTISPLASH_BIND_SERIALIZER.get();
    }
}
