/*
 * A crafting recipe that combines two half-drunk large potion bottles holding the same contents
 * into one full bottle. Matching requires exactly two half bottles, with empty cells allowed and
 * anything else rejected. Assembling copies one of them without its damage mark.
 */
package com.daldezo.eternaltears.recipe;

import com.daldezo.eternaltears.item.ModItems;

import java.util.Objects;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/** Two half-drunk large potion bottles (DAMAGE 1) of the same potion make one full bottle. */
public class MergeHalfPotionsRecipe extends CustomRecipe {
    public MergeHalfPotionsRecipe(CraftingBookCategory category) {
        super(category);
    }

    /**
     * A missing DAMAGE component counts as 0, so a full bottle or an undamaged one never counts as
     * half.
     */
    private static boolean isHalfBottle(ItemStack stack) {
        return stack.is(ModItems.LARGE_POTION_BOTTLE.get())
                && stack.has(DataComponents.POTION_CONTENTS)
                && stack.getOrDefault(DataComponents.DAMAGE, 0) == 1;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        ItemStack first = ItemStack.EMPTY;
        ItemStack second = ItemStack.EMPTY;

        // Empty cells are skipped, so the two bottles may sit anywhere in the grid. Any other item
        // ends the match at once.
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;
            if (!isHalfBottle(stack)) return false;

            if (first.isEmpty()) {
                first = stack;
            } else if (second.isEmpty()) {
                second = stack;
            } else {
                // A third half bottle fails the match, so three halves never turn into one full
                // bottle.
                return false;
            }
        }

        // Requires a second bottle and equal PotionContents. For example, two half swiftness
        // bottles match, but half swiftness with half long swiftness does not.
        return !second.isEmpty()
                && Objects.equals(first.get(DataComponents.POTION_CONTENTS), second.get(DataComponents.POTION_CONTENTS));
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        // The first half bottle found is the base. Matches has already checked that both bottles
        // hold the same contents.
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (isHalfBottle(stack)) {
                // The full bottle keeps the contents, the half mark goes away
                ItemStack result = stack.copyWithCount(1);
                // With DAMAGE removed, the result counts as a full bottle. Every other component
                // of the first stack is kept on it.
                result.remove(DataComponents.DAMAGE);
                return result;
            }
        }
        return ItemStack.EMPTY;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Any grid of two or more cells is accepted, the player's 2x2 grid included.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.MERGE_HALF_POTIONS_SERIALIZER.get();
    }
}
