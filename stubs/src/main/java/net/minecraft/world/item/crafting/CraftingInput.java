// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record CraftingInput(int width, int height, List<ItemStack> items) implements RecipeInput {
	/**
	 * Keeps the grid as given; the game trims it to the box around the non-empty stacks.
	 */
	public static CraftingInput of(int width, int height, List<ItemStack> items) { return new CraftingInput(width, height, List.copyOf(items)); }
	@Override public ItemStack getItem(int index) { return items.get(index); }
	public ItemStack getItem(int x, int y) { return items.get(x + y * width); }
	@Override public int size() { return items.size(); }
}
