// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class InventoryMenu extends AbstractContainerMenu {
	private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
	private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
	private final ResultContainer resultSlots = new ResultContainer();
	public final boolean active;
	private final Player owner;

	public InventoryMenu(Inventory playerInventory, boolean active, Player owner) {
		super(null, 0);
		this.active = active;
		this.owner = owner;
		addSlot(new ResultSlot(owner, craftSlots, resultSlots, 0, 154, 28));
		for (int y = 0; y < 2; y++) for (int x = 0; x < 2; x++) addSlot(new Slot(craftSlots, x + y * 2, 98 + x * 18, 18 + y * 18));
		for (int i = 0; i < 4; i++) {
			EquipmentSlot slot = ARMOR[i];
			addSlot(new Slot(playerInventory, 39 - i, 8, 8 + i * 18) {
				@Override public int getMaxStackSize() { return 1; }
				@Override public boolean mayPlace(ItemStack stack) { return stack.getItem() instanceof ArmorItem armor && armor.getEquipmentSlot() == slot; }
			});
		}
		CraftingMenu.addPlayerSlots(this, playerInventory, 8, 84);
		addSlot(new Slot(playerInventory, Inventory.SLOT_OFFHAND, 77, 62));
	}

	@Override public void slotsChanged(Container container) { CraftingMenu.slotChangedCraftingGrid(owner.level(), craftSlots, resultSlots); }
	@Override public boolean stillValid(Player player) { return true; }

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		ItemStack stack = slots.get(index).getItem();
		if (index >= 9 && stack.getItem() instanceof ArmorItem armor && armor.getEquipmentSlot().getType() == EquipmentSlot.Type.HUMANOID_ARMOR) {
			Slot target = slots.get(8 - armor.getEquipmentSlot().getIndex());
			if (!target.hasItem()) {
				ItemStack original = stack.copy();
				if (moveItemStackTo(stack, target.index, target.index + 1, false)) { slots.get(index).setChanged(); return original; }
			}
		}
		return CraftingMenu.quickMove(this, player, index, 0, 1, 1, 9);
	}

	@Override
	public void removed(Player player) {
		super.removed(player);
		resultSlots.clearContent();
		if (!player.level().isClientSide) clearContainer(player, craftSlots);
	}
}
