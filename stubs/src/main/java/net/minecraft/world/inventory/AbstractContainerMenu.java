// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
	public static final int SLOT_CLICKED_OUTSIDE = -999;
	public final NonNullList<Slot> slots = NonNullList.create();
	private final List<ContainerData> dataSlots = new ArrayList<>();
	@Nullable private final MenuType<?> menuType;
	public final int containerId;
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	protected void addDataSlots(ContainerData data) { dataSlots.add(data); }

	public void setData(int id, int value) {
		for (ContainerData data : dataSlots) {
			if (id < data.getCount()) { data.set(id, value); return; }
			id -= data.getCount();
		}
	}

	public Slot getSlot(int index) { return slots.get(index); }
	public ItemStack getCarried() { return carried; }
	public void setCarried(ItemStack stack) { carried = stack; }
	public void slotsChanged(Container container) {}
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);

	protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
		return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
				&& player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
	}

	protected static void checkContainerSize(Container container, int minSize) {
		if (container.getContainerSize() < minSize) throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + minSize);
	}

	public void removed(Player player) {
		if (carried.isEmpty()) return;
		if (player.isAlive()) player.getInventory().placeItemBackInInventory(carried);
		else player.drop(carried, false);
		carried = ItemStack.EMPTY;
	}

	protected void clearContainer(Player player, Container container) {
		for (int i = 0; i < container.getContainerSize(); i++) {
			if (player.isAlive()) player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(i));
			else player.drop(container.removeItemNoUpdate(i), false);
		}
	}

	public void clicked(int slotId, int button, ClickType clickType, Player player) { doClick(slotId, button, clickType, player); }

	private void doClick(int slotId, int button, ClickType clickType, Player player) {
		Inventory inventory = player.getInventory();
		if ((clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) && (button == 0 || button == 1)) {
			ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
			if (slotId == SLOT_CLICKED_OUTSIDE) {
				if (!carried.isEmpty()) player.drop(action == ClickAction.PRIMARY ? carried.copyAndClear() : carried.split(1), true);
				if (carried.isEmpty()) carried = ItemStack.EMPTY;
			} else if (slotId >= 0 && clickType == ClickType.QUICK_MOVE) {
				Slot slot = slots.get(slotId);
				if (!slot.mayPickup(player)) return;
				ItemStack moved = quickMoveStack(player, slotId);
				while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) moved = quickMoveStack(player, slotId);
			} else if (slotId >= 0) {
				pickup(slots.get(slotId), action, player);
			}
		} else if (clickType == ClickType.SWAP && slotId >= 0 && (button >= 0 && button < 9 || button == Inventory.SLOT_OFFHAND)) {
			swap(slots.get(slotId), button, inventory, player);
		} else if (clickType == ClickType.THROW && carried.isEmpty() && slotId >= 0) {
			Slot slot = slots.get(slotId);
			player.drop(slot.safeTake(button == 0 ? 1 : slot.getItem().getCount(), Integer.MAX_VALUE, player), true);
		}
	}

	private void pickup(Slot slot, ClickAction action, Player player) {
		ItemStack here = slot.getItem();
		if (carried.overrideStackedOnOther(slot, action, player) || here.overrideOtherStackedOnMe(carried, slot, action, player, createCarriedSlotAccess())) return;
		if (here.isEmpty()) {
			if (!carried.isEmpty()) carried = slot.safeInsert(carried, action == ClickAction.PRIMARY ? carried.getCount() : 1);
		} else if (slot.mayPickup(player)) {
			if (carried.isEmpty()) {
				int count = action == ClickAction.PRIMARY ? here.getCount() : (here.getCount() + 1) / 2;
				Optional<ItemStack> taken = slot.tryRemove(count, Integer.MAX_VALUE, player);
				taken.ifPresent(stack -> { carried = stack; slot.onTake(player, stack); });
			} else if (slot.mayPlace(carried)) {
				if (ItemStack.isSameItemSameComponents(here, carried)) {
					carried = slot.safeInsert(carried, action == ClickAction.PRIMARY ? carried.getCount() : 1);
				} else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
					ItemStack previous = carried;
					carried = here;
					slot.setByPlayer(previous);
				}
			} else if (ItemStack.isSameItemSameComponents(here, carried)) {
				slot.tryRemove(here.getCount(), carried.getMaxStackSize() - carried.getCount(), player)
						.ifPresent(stack -> { carried.grow(stack.getCount()); slot.onTake(player, stack); });
			}
		}
		slot.setChanged();
	}

	private void swap(Slot slot, int button, Inventory inventory, Player player) {
		ItemStack fromInventory = inventory.getItem(button), here = slot.getItem();
		if (fromInventory.isEmpty() && here.isEmpty()) return;
		if (fromInventory.isEmpty()) {
			if (!slot.mayPickup(player)) return;
			inventory.setItem(button, here);
			slot.setByPlayer(ItemStack.EMPTY);
			slot.onTake(player, here);
		} else if (here.isEmpty()) {
			if (!slot.mayPlace(fromInventory)) return;
			int max = slot.getMaxStackSize(fromInventory);
			if (fromInventory.getCount() > max) slot.setByPlayer(fromInventory.split(max));
			else { inventory.setItem(button, ItemStack.EMPTY); slot.setByPlayer(fromInventory); }
		} else if (slot.mayPickup(player) && slot.mayPlace(fromInventory)) {
			int max = slot.getMaxStackSize(fromInventory);
			if (fromInventory.getCount() > max) {
				slot.setByPlayer(fromInventory.split(max));
				slot.onTake(player, here);
				if (!inventory.add(here)) player.drop(here, true);
			} else {
				inventory.setItem(button, here);
				slot.setByPlayer(fromInventory);
				slot.onTake(player, here);
			}
		}
	}

	private SlotAccess createCarriedSlotAccess() {
		return new SlotAccess() {
			@Override public ItemStack get() { return carried; }
			@Override public boolean set(ItemStack stack) { carried = stack; return true; }
		};
	}

	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if (stack.isStackable()) {
			for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
				Slot slot = slots.get(i);
				ItemStack here = slot.getItem();
				if (here.isEmpty() || !ItemStack.isSameItemSameComponents(stack, here)) continue;
				int max = slot.getMaxStackSize(here), total = here.getCount() + stack.getCount();
				if (total <= max) { stack.setCount(0); here.setCount(total); slot.setChanged(); moved = true; }
				else if (here.getCount() < max) { stack.shrink(max - here.getCount()); here.setCount(max); slot.setChanged(); moved = true; }
			}
		}
		if (!stack.isEmpty()) {
			for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
				Slot slot = slots.get(i);
				if (!slot.getItem().isEmpty() || !slot.mayPlace(stack)) continue;
				slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
				slot.setChanged();
				moved = true;
				break;
			}
		}
		return moved;
	}
}
