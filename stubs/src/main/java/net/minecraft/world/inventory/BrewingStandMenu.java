// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.PotionBrewing;

public class BrewingStandMenu extends AbstractContainerMenu {
	private final Container brewingStand;

	public BrewingStandMenu(int containerId, Inventory playerInventory) { this(containerId, playerInventory, new SimpleContainer(5), new SimpleContainerData(2)); }

	public BrewingStandMenu(int containerId, Inventory playerInventory, Container brewingStand, ContainerData brewingStandData) {
		super(MenuType.BREWING_STAND, containerId);
		checkContainerSize(brewingStand, 5);
		this.brewingStand = brewingStand;
		PotionBrewing brewing = playerInventory.player.level().potionBrewing();
		// These slots add no onTake, so taking a brewed potion fires no brewed-potion advancement
		// trigger or event, unlike the game.
		for (int i = 0; i < 5; i++) addSlot(new Slot(brewingStand, i, i < 3 ? 56 + i * 23 : i == 3 ? 79 : 17, i < 3 ? (i == 1 ? 58 : 51) : 17) {
			@Override public boolean mayPlace(ItemStack stack) {
				int i = getContainerSlot();
				return i < 3 ? brewing.isInput(stack) || stack.is(Items.GLASS_BOTTLE) : i == 3 ? brewing.isIngredient(stack) : stack.is(Items.BLAZE_POWDER);
			}
			@Override public int getMaxStackSize() { return getContainerSlot() < 3 ? 1 : super.getMaxStackSize(); }
		});
		addDataSlots(brewingStandData);
		CraftingMenu.addPlayerSlots(this, playerInventory);
	}

	@Override public boolean stillValid(Player player) { return brewingStand.stillValid(player); }

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = slots.get(index);
		if (!slot.hasItem()) return ItemStack.EMPTY;
		ItemStack stack = slot.getItem(), original = stack.copy();
		boolean moved = index < 5 ? moveItemStackTo(stack, 5, 41, true)
				: slots.get(4).mayPlace(stack) && moveItemStackTo(stack, 4, 5, false)
				|| slots.get(3).mayPlace(stack) && moveItemStackTo(stack, 3, 4, false)
				|| slots.get(0).mayPlace(stack) && moveItemStackTo(stack, 0, 3, false)
				|| (index < 32 ? moveItemStackTo(stack, 32, 41, false) : moveItemStackTo(stack, 5, 32, false));
		if (!moved) return ItemStack.EMPTY;
		if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
		else slot.setChanged();
		if (stack.getCount() == original.getCount()) return ItemStack.EMPTY;
		slot.onTake(player, stack);
		return original;
	}
}
