// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.brewing;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public abstract class PotionBrewEvent extends Event {
	private final NonNullList<ItemStack> stacks;
	protected PotionBrewEvent(NonNullList<ItemStack> stacks) { this.stacks = stacks; }
	public ItemStack getItem(int index) { return index >= 0 && index < stacks.size() ? stacks.get(index) : ItemStack.EMPTY; }
	public static class Pre extends PotionBrewEvent implements ICancellableEvent {
		public Pre(NonNullList<ItemStack> stacks) { super(stacks); }
	}
	public static class Post extends PotionBrewEvent {
		public Post(NonNullList<ItemStack> stacks) { super(stacks); }
	}
}
