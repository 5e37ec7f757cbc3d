// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;

public class CraftingMenu extends AbstractContainerMenu {
	private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
	private final ResultContainer resultSlots = new ResultContainer();
	private final ContainerLevelAccess access;

	public CraftingMenu(int containerId, Inventory playerInventory) { this(containerId, playerInventory, ContainerLevelAccess.NULL); }

	public CraftingMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
		super(MenuType.CRAFTING, containerId);
		this.access = access;
		addSlot(new ResultSlot(playerInventory.player, craftSlots, resultSlots, 0, 124, 35));
		for (int i = 0; i < 9; i++) addSlot(new Slot(craftSlots, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
		addPlayerSlots(this, playerInventory);
	}

	// Stand-in helper: the 27 inventory slots, then the 9 hotbar slots.
	static void addPlayerSlots(AbstractContainerMenu menu, Inventory inventory) {
		for (int i = 0; i < 36; i++) menu.addSlot(new Slot(inventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
	}

	static void slotChangedCraftingGrid(Level level, CraftingContainer craftSlots, ResultContainer resultSlots) {
		if (level.isClientSide) return;
		CraftingInput input = craftSlots.asCraftInput();
		// The result ignores whether the player has the recipe unlocked and sends no slot update,
		// where the game checks through setRecipeUsed.
		resultSlots.setItem(0, level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level).map(r -> r.value().assemble(input, level.registryAccess())).orElse(ItemStack.EMPTY));
	}

	// Stand-in helper for the menus' shift-clicks: result to the inventory, inputs out, inventory into the inputs or across.
	static ItemStack quickMove(AbstractContainerMenu menu, Player player, int index, int resultIndex, int gridStart, int gridEnd, int invStart) {
		Slot slot = menu.slots.get(index);
		if (!slot.hasItem()) return ItemStack.EMPTY;
		ItemStack stack = slot.getItem(), original = stack.copy();
		int hotbarStart = invStart + 27, end = invStart + 36;
		boolean moved = index < invStart ? menu.moveItemStackTo(stack, invStart, end, index == resultIndex)
				: menu.moveItemStackTo(stack, gridStart, gridEnd, false) || (index < hotbarStart ? menu.moveItemStackTo(stack, hotbarStart, end, false) : menu.moveItemStackTo(stack, invStart, hotbarStart, false));
		if (!moved) return ItemStack.EMPTY;
		if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
		else slot.setChanged();
		if (stack.getCount() == original.getCount()) return ItemStack.EMPTY;
		slot.onTake(player, stack);
		if (index == resultIndex && !stack.isEmpty()) player.drop(stack, false);
		return original;
	}

	@Override public void slotsChanged(Container container) { access.execute((level, pos) -> slotChangedCraftingGrid(level, craftSlots, resultSlots)); }
	@Override public ItemStack quickMoveStack(Player player, int index) { return quickMove(this, player, index, 0, 1, 10, 10); }
	/**
	 * Checks only distance, not that the block is still a crafting table as the game does.
	 */
	@Override public boolean stillValid(Player player) { return access.evaluate((level, pos) -> player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true); }
	@Override public void removed(Player player) { super.removed(player); access.execute((level, pos) -> clearContainer(player, craftSlots)); }
}
