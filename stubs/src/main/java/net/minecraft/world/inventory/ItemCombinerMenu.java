// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
	protected final Container inputSlots = new SimpleContainer(2) {
		@Override public void setChanged() { slotsChanged(this); }
	};
	protected final ResultContainer resultSlots = new ResultContainer();
	protected final ContainerLevelAccess access;
	protected final Player player;

	protected ItemCombinerMenu(MenuType<?> type, int containerId, Inventory playerInventory, ContainerLevelAccess access) {
		super(type, containerId);
		this.access = access;
		this.player = playerInventory.player;
		addSlot(new Slot(inputSlots, 0, 27, 47));
		addSlot(new Slot(inputSlots, 1, 76, 47));
		addSlot(new Slot(resultSlots, 0, 134, 47) {
			@Override public boolean mayPlace(ItemStack stack) { return false; }
			@Override public boolean mayPickup(Player player) { return hasItem() && mayPickupResult(player); }
			@Override public void onTake(Player player, ItemStack stack) { ItemCombinerMenu.this.onTake(player, stack); }
		});
		CraftingMenu.addPlayerSlots(this, playerInventory);
	}

	protected abstract void createResult();
	protected abstract boolean mayPickupResult(Player player);
	protected abstract void onTake(Player player, ItemStack stack);

	@Override public void slotsChanged(Container container) { if (container == inputSlots) createResult(); }
	@Override public ItemStack quickMoveStack(Player player, int index) { return CraftingMenu.quickMove(this, player, index, 2, 0, 2, 3); }
	/**
	 * Only the distance to the block's centre is checked in this stub, unlike Minecraft, which
	 * also requires the block there still to be of the menu's kind.
	 */
	@Override public boolean stillValid(Player player) { return access.evaluate((level, pos) -> player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true); }
	@Override public void removed(Player player) { super.removed(player); access.execute((level, pos) -> clearContainer(player, inputSlots)); }
}
