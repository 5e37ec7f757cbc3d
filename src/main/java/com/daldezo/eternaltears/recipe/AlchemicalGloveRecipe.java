/*
 * Fixed 3x3 crafting for the alchemical glove. Leather goes in the top middle, both sides of the
 * middle row and the bottom centre, with gold ingots in the bottom corners, empty top corners and
 * a plain vanilla potion in the centre. matches checks each cell by column and row, and assemble
 * always returns one new glove, ignoring the components of the inputs.
 */
package com.daldezo.eternaltears.recipe;

import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public final class AlchemicalGloveRecipe extends CustomRecipe {
    public AlchemicalGloveRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Any input that is not exactly 3 wide and 3 high is rejected before any cell is read.
        if (input.width() != 3 || input.height() != 3) {
            return false;
        }
        return input.getItem(0, 0).isEmpty()
                && input.getItem(1, 0).is(Items.LEATHER)
                && input.getItem(2, 0).isEmpty()
                && input.getItem(0, 1).is(Items.LEATHER)
                && isVanillaPotion(input.getItem(1, 1))
                && input.getItem(2, 1).is(Items.LEATHER)
                && input.getItem(0, 2).is(Items.GOLD_INGOT)
                && input.getItem(1, 2).is(Items.LEATHER)
                && input.getItem(2, 2).is(Items.GOLD_INGOT);
    }

    private static boolean isVanillaPotion(ItemStack stack) {
        if (!stack.is(Items.POTION)) {
            return false;
        }

        // The potion fails if it has no contents, a custom colour, custom effects or a potion key
        // outside the minecraft namespace. A holder with no key also yields false through orElse.
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        return contents != null
                && contents.customColor().isEmpty()
                && contents.customEffects().isEmpty()
                && contents.potion()
                .flatMap(holder -> holder.unwrapKey())
                .map(key -> key.location().getNamespace().equals("minecraft"))
                .orElse(false);
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return new ItemStack(ModItems.ALCHEMICAL_GLOVE.get());
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width >= 3 && height >= 3;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.ALCHEMICAL_GLOVE_SERIALIZER.get();
    }
}
