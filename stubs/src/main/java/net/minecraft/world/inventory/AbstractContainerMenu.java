// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	private final List<ContainerData> dataSlots = new ArrayList<>();
	@Nullable private final MenuType<?> menuType;
	public final int containerId;
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

	/**
	 * Throws NullPointerException for a menu with no type, where the game throws
	 * UnsupportedOperationException.
	 */
	public MenuType<?> getType() { return Objects.requireNonNull(menuType, "Unable to construct this menu by type"); }
	protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
	protected void addDataSlots(ContainerData data) { dataSlots.add(data); }
	// Stand-in for the data-slot packets: each data slot takes the value the server menu holds.
	public void copyDataFrom(AbstractContainerMenu serverMenu) {
		for (int i = 0; i < dataSlots.size() && i < serverMenu.dataSlots.size(); i++)
			for (int j = 0; j < dataSlots.get(i).getCount(); j++) dataSlots.get(i).set(j, serverMenu.dataSlots.get(i).get(j));
	}
	public Slot getSlot(int index) { return slots.get(index); }
	public ItemStack getCarried() { return carried; }
	public void setCarried(ItemStack stack) { carried = stack; }
	/**
	 * Empty here; the game's version broadcasts changes to the menu's listeners.
	 */
	public void slotsChanged(Container container) {}
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);

	protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
		// Uses a fixed 8-block reach (64 squared), while the game uses the player's block
		// interaction range plus 4.
		return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
	}

	protected static void checkContainerSize(Container container, int minSize) {
		if (container.getContainerSize() < minSize) throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + minSize);
	}

	private static void giveBack(Player player, ItemStack stack) {
		if (player.isAlive()) player.getInventory().placeItemBackInInventory(stack);
		else player.drop(stack, false);
	}

	/**
	 * Returns the carried stack on either side and without the game's disconnected check; the game
	 * does this only for a server player.
	 */
	public void removed(Player player) { if (!carried.isEmpty()) giveBack(player, carried); carried = ItemStack.EMPTY; }
	protected void clearContainer(Player player, Container container) { for (int i = 0; i < container.getContainerSize(); i++) giveBack(player, container.removeItemNoUpdate(i)); }

	// Stand-in: PICKUP and QUICK_MOVE clicks on slots (drag-splitting, swaps and throws are not modelled).
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		if (slotId < 0 || button > 1) return;
		Slot slot = slots.get(slotId);
		if (clickType == ClickType.QUICK_MOVE) {
			if (!slot.mayPickup(player)) return;
			ItemStack moved = quickMoveStack(player, slotId);
			while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) moved = quickMoveStack(player, slotId);
		} else if (clickType == ClickType.PICKUP) pickup(slot, button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY, player);
	}

	private void pickup(Slot slot, ClickAction action, Player player) {
		ItemStack here = slot.getItem();
		boolean all = action == ClickAction.PRIMARY;
		SlotAccess carriedAccess = new SlotAccess() {
			public ItemStack get() { return carried; }
			public boolean set(ItemStack stack) { carried = stack; return true; }
		};
		if (carried.overrideStackedOnOther(slot, action, player) || here.overrideOtherStackedOnMe(carried, slot, action, player, carriedAccess)) return;
		if (here.isEmpty()) {
			if (!carried.isEmpty()) carried = slot.safeInsert(carried, all ? carried.getCount() : 1);
		} else if (slot.mayPickup(player)) {
			if (carried.isEmpty()) {
				slot.tryRemove(all ? here.getCount() : (here.getCount() + 1) / 2, Integer.MAX_VALUE, player).ifPresent(stack -> { carried = stack; slot.onTake(player, stack); });
			} else if (slot.mayPlace(carried)) {
				if (ItemStack.isSameItemSameComponents(here, carried)) carried = slot.safeInsert(carried, all ? carried.getCount() : 1);
				else if (carried.getCount() <= slot.getMaxStackSize(carried)) { ItemStack previous = carried; carried = here; slot.setByPlayer(previous); }
			} else if (ItemStack.isSameItemSameComponents(here, carried)) {
				slot.tryRemove(here.getCount(), carried.getMaxStackSize() - carried.getCount(), player).ifPresent(stack -> { carried.grow(stack.getCount()); slot.onTake(player, stack); });
			}
		}
		slot.setChanged();
	}

	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		int step = reverse ? -1 : 1, first = reverse ? end - 1 : start;
		for (int i = first; stack.isStackable() && !stack.isEmpty() && i >= start && i < end; i += step) {
			Slot slot = slots.get(i);
			ItemStack here = slot.getItem();
			if (here.isEmpty() || !ItemStack.isSameItemSameComponents(stack, here)) continue;
			int max = slot.getMaxStackSize(here), move = Math.min(stack.getCount(), max - here.getCount());
			if (move > 0) { stack.shrink(move); here.grow(move); slot.setChanged(); moved = true; }
		}
		for (int i = first; !stack.isEmpty() && i >= start && i < end; i += step) {
			Slot slot = slots.get(i);
			if (!slot.getItem().isEmpty() || !slot.mayPlace(stack)) continue;
			slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
			slot.setChanged();
			return true;
		}
		return moved;
	}
}
