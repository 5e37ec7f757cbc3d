// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

// Stand-in: the grid's slots live in a SimpleContainer; every change tells the menu.
public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
	private final int width, height;
	private final AbstractContainerMenu menu;

	public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) { super(width * height); this.menu = menu; this.width = width; this.height = height; }

	@Override public int getWidth() { return width; }
	@Override public int getHeight() { return height; }
	@Override public void setChanged() { menu.slotsChanged(this); }
}
