// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import java.util.Optional;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final int slot;
	public final Container container;
	public int index;
	public final int x, y;

	public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }

	public int getContainerSlot() { return slot; }
	public ItemStack getItem() { return container.getItem(slot); }
	public boolean hasItem() { return !getItem().isEmpty(); }
	public boolean mayPlace(ItemStack stack) { return true; }
	public boolean mayPickup(Player player) { return true; }
	public boolean isActive() { return true; }
	public void onTake(Player player, ItemStack stack) { setChanged(); }
	public void setByPlayer(ItemStack stack) { set(stack); }
	public void set(ItemStack stack) { container.setItem(slot, stack); setChanged(); }
	public void setChanged() { container.setChanged(); }
	public int getMaxStackSize() { return container.getMaxStackSize(); }
	public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }
	public ItemStack remove(int amount) { return container.removeItem(slot, amount); }

	public Optional<ItemStack> tryRemove(int count, int decrement, Player player) {
		if (!mayPickup(player) || !mayPlace(getItem()) && decrement < getItem().getCount()) return Optional.empty();
		ItemStack taken = remove(Math.min(count, decrement));
		if (taken.isEmpty()) return Optional.empty();
		if (getItem().isEmpty()) setByPlayer(ItemStack.EMPTY);
		return Optional.of(taken);
	}

	public ItemStack safeTake(int count, int decrement, Player player) {
		Optional<ItemStack> taken = tryRemove(count, decrement, player);
		taken.ifPresent(stack -> onTake(player, stack));
		return taken.orElse(ItemStack.EMPTY);
	}

	public ItemStack safeInsert(ItemStack stack, int increment) {
		ItemStack here = getItem();
		int move = Math.min(Math.min(increment, stack.getCount()), getMaxStackSize(stack) - here.getCount());
		if (stack.isEmpty() || !mayPlace(stack) || move <= 0) return stack;
		if (here.isEmpty()) setByPlayer(stack.split(move));
		else if (ItemStack.isSameItemSameComponents(here, stack)) { stack.shrink(move); here.grow(move); setByPlayer(here); }
		return stack;
	}
}
