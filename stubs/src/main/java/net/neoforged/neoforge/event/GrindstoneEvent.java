// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public abstract class GrindstoneEvent extends Event {
	private final ItemStack top;
	private final ItemStack bottom;
	/**
	 * The xp argument is dropped; NeoForge stores it with getXp and setXp.
	 */
	protected GrindstoneEvent(ItemStack top, ItemStack bottom, int xp) { this.top = top; this.bottom = bottom; }
	public ItemStack getTopItem() { return top; }
	public ItemStack getBottomItem() { return bottom; }
	public static class OnPlaceItem extends GrindstoneEvent implements ICancellableEvent {
		private ItemStack output = ItemStack.EMPTY;
		public OnPlaceItem(ItemStack top, ItemStack bottom, int xp) { super(top, bottom, xp); }
		public ItemStack getOutput() { return output; }
		public void setOutput(ItemStack output) { this.output = output; }
	}
}
