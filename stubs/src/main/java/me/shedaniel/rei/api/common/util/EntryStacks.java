// Stand-in for REI.
package me.shedaniel.rei.api.common.util;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.common.entry.EntryStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class EntryStacks {
	public static EntryStack<ItemStack> of(ItemLike item) { return of(new ItemStack(item)); }
	public static EntryStack<ItemStack> of(ItemStack stack) { return new ItemEntry(stack); }

	private record ItemEntry(ItemStack getValue) implements EntryStack<ItemStack> {
		@Override
		public void render(GuiGraphics graphics, Rectangle bounds, int mouseX, int mouseY, float delta) { graphics.renderFakeItem(getValue, bounds.x, bounds.y); }
	}
}
