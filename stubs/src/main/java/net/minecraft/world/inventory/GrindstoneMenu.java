// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.GrindstoneEvent;

// Stand-in grindstone: one item loses its enchantments (merging two damaged items is not modelled).
public class GrindstoneMenu extends ItemCombinerMenu {
	public GrindstoneMenu(int containerId, Inventory playerInventory) { this(containerId, playerInventory, ContainerLevelAccess.NULL); }
	public GrindstoneMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) { super(MenuType.GRINDSTONE, containerId, playerInventory, access); }

	@Override
	protected void createResult() {
		ItemStack top = inputSlots.getItem(0), bottom = inputSlots.getItem(1);
		GrindstoneEvent.OnPlaceItem event = NeoForge.EVENT_BUS.post(new GrindstoneEvent.OnPlaceItem(top, bottom, 0));
		ItemStack result = top.isEmpty() == bottom.isEmpty() ? ItemStack.EMPTY : (top.isEmpty() ? bottom : top).copy();
		// Curses are stripped too; the game keeps them.
		result.remove(DataComponents.ENCHANTMENTS);
		result.remove(DataComponents.STORED_ENCHANTMENTS);
		resultSlots.setItem(0, event.isCanceled() ? ItemStack.EMPTY : !event.getOutput().isEmpty() ? event.getOutput() : result);
	}

	@Override protected boolean mayPickupResult(Player player) { return true; }
	/**
	 * No experience is dropped and no OnTakeItem event is posted, unlike the game.
	 */
	@Override protected void onTake(Player player, ItemStack stack) { inputSlots.setItem(0, ItemStack.EMPTY); inputSlots.setItem(1, ItemStack.EMPTY); }
}
