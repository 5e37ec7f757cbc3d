// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class InventoryMenu extends AbstractContainerMenu {
	private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
	private final ResultContainer resultSlots = new ResultContainer();
	public final boolean active;
	private final Player owner;

	public InventoryMenu(Inventory playerInventory, boolean active, Player owner) {
		super(null, 0);
		this.active = active;
		this.owner = owner;
		addSlot(new ResultSlot(owner, craftSlots, resultSlots, 0, 154, 28));
		for (int i = 0; i < 4; i++) addSlot(new Slot(craftSlots, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
		for (int i = 0; i < 4; i++) addSlot(new Slot(playerInventory, 39 - i, 8, 8 + i * 18) {
			@Override public int getMaxStackSize() { return 1; }
			// Only an ArmorItem whose equipment slot index matches this slot is accepted in this
			// stub, unlike Minecraft, where any item the owner would wear there, such as an
			// elytra, fits.
			@Override public boolean mayPlace(ItemStack stack) { return stack.getItem() instanceof ArmorItem armor && armor.getEquipmentSlot().getType() == EquipmentSlot.Type.HUMANOID_ARMOR && armor.getEquipmentSlot().getIndex() == getContainerSlot() - 36; }
		});
		CraftingMenu.addPlayerSlots(this, playerInventory);
		addSlot(new Slot(playerInventory, Inventory.SLOT_OFFHAND, 77, 62));
	}

	@Override public void slotsChanged(Container container) { CraftingMenu.slotChangedCraftingGrid(owner.level(), craftSlots, resultSlots); }
	@Override public boolean stillValid(Player player) { return true; }
	@Override public ItemStack quickMoveStack(Player player, int index) { return CraftingMenu.quickMove(this, player, index, 0, 1, 1, 9); }

	@Override
	public void removed(Player player) {
		super.removed(player);
		resultSlots.clearContent();
		if (!player.level().isClientSide) clearContainer(player, craftSlots);
	}
}
