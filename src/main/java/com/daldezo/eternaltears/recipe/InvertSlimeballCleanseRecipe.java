/*
 * Shapeless crafting that resets a potion-holding item to water, using one invert slimeball and
 * one cleansable potion stack. isCleansablePotion is shared by matches and assemble; it accepts
 * vanilla potions and four mod bottle or elixir items, but only when they carry potion contents.
 * assemble builds a fresh item of the same type, so other components on the source are not carried
 * over. getRemainingItems returns no remainders.
 */
package com.daldezo.eternaltears.recipe;

import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class InvertSlimeballCleanseRecipe extends CustomRecipe {
    public InvertSlimeballCleanseRecipe(CraftingBookCategory category) {
        super(category);
    }

    private static boolean isCleansablePotion(ItemStack stack) {
        return (stack.is(Items.POTION)
                || stack.is(ModItems.MIXED_POTION_BOTTLE.get())
                || stack.is(ModItems.GOLEM_ELIXIR.get())
                || stack.is(ModItems.LARGE_POTION_BOTTLE.get())
                || stack.is(ModItems.UNSTABLE_POTION_MIXTURE.get()))
                && stack.has(DataComponents.POTION_CONTENTS);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        boolean hasSlimeball = false;
        boolean hasPotion = false;
        int filledCount = 0;

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;
            filledCount++;

            // Duplicate slimeballs or potions are not rejected here; the final check for exactly
            // two filled slots, with both flags set, limits the grid to one of each.
            if (stack.is(ModItems.INVERT_SLIMEBALL.get())) {
                hasSlimeball = true;
            } else if (isCleansablePotion(stack)) {
                hasPotion = true;
            } else {
                return false;
            }
        }

        return filledCount == 2 && hasSlimeball && hasPotion;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack sourcePotion = ItemStack.EMPTY;
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            // The first cleansable stack in slot order is used; the slimeball is skipped because
            // it fails isCleansablePotion.
            if (!stack.isEmpty() && isCleansablePotion(stack)) {
                sourcePotion = stack;
                break;
            }
        }
        if (sourcePotion.isEmpty()) return ItemStack.EMPTY;

        // Preserve item type (bottle, elixir, etc.) but reset the potion contents to water
        ItemStack result = new ItemStack(sourcePotion.getItem());
        // Only the base potion is set, so any custom colour and custom effects on the source are
        // dropped.
        result.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.WATER));
        return result;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        // All slots come back empty, so no bottle or other remainder is left in the grid for the
        // consumed items.
        return NonNullList.withSize(input.size(), ItemStack.EMPTY);
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.INVERT_SLIMEBALL_CLEANSE_SERIALIZER.get();
    }
}
