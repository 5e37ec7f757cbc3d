/*
 * Shapeless crafting that binds an alchemical compass to a target kind taken from a second block
 * item: obsidian, crying obsidian or any flower block. matches requires exactly two non-empty
 * stacks, one compass and one valid target. assemble rescans the grid, copies the compass as a
 * single item, clears its stored position component and writes the target string. getTargetType is
 * the classifier both methods share, and getRemainingItems leaves nothing in the grid.
 */
package com.daldezo.eternaltears.recipe;

import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class BindAlchemicalCompassRecipe extends CustomRecipe {

    public BindAlchemicalCompassRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        ItemStack compass = ItemStack.EMPTY;
        ItemStack target = ItemStack.EMPTY;
        int nonEmpty = 0;

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;
            nonEmpty++;

            // A second compass or a second target drops to the reject branch, as does any item
            // that getTargetType does not recognise.
            if (stack.is(ModItems.ALCHEMICAL_COMPASS.get()) && compass.isEmpty()) {
                compass = stack;
            } else if (getTargetType(stack) != null && target.isEmpty()) {
                target = stack;
            } else {
                return false;
            }
        }

        return nonEmpty == 2 && !compass.isEmpty() && !target.isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack compass = ItemStack.EMPTY;
        String targetType = null;

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            // Any non-empty stack other than a compass is classified as the target.
            if (stack.is(ModItems.ALCHEMICAL_COMPASS.get())) {
                compass = stack;
            } else if (!stack.isEmpty()) {
                targetType = getTargetType(stack);
            }
        }

        if (compass.isEmpty() || targetType == null) return ItemStack.EMPTY;

        ItemStack result = compass.copyWithCount(1);
        // Clearing the stored position means the result carries no position left over from an
        // earlier target.
        result.remove(ModDataComponents.ALCHEMICAL_COMPASS_POSITION.get());
        result.set(ModDataComponents.ALCHEMICAL_COMPASS_TARGET.get(), targetType);
        return result;
    }

    private static String getTargetType(ItemStack stack) {
        if (!(stack.getItem() instanceof BlockItem blockItem)) return null;
        if (blockItem.getBlock() == Blocks.OBSIDIAN) return "obsidian";
        if (blockItem.getBlock() == Blocks.CRYING_OBSIDIAN) return "crying_obsidian";
        // Any block tagged #minecraft:flowers.
        if (blockItem.getBlock().defaultBlockState().is(BlockTags.FLOWERS)) {
            // Example: a dandelion yields "flower:minecraft:dandelion", because the registry key
            // prints as namespace:path.
            return "flower:" + BuiltInRegistries.BLOCK.getKey(blockItem.getBlock());
        }
        return null;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        // Every slot is returned empty, so neither ingredient leaves a remainder item in the grid.
        return NonNullList.withSize(input.size(), ItemStack.EMPTY);
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.BIND_ALCHEMICAL_COMPASS_SERIALIZER.get();
    }
}
