// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.entity.player.AnvilRepairEvent;

// The anvil: AnvilUpdateEvent decides the result and its cost (the stand-in has no vanilla repair/enchant merging);
public class AnvilMenu extends ItemCombinerMenu {
	private int cost;
	public int repairItemCountCost;

	public AnvilMenu(int containerId, Inventory playerInventory) { this(containerId, playerInventory, ContainerLevelAccess.NULL); }
	public AnvilMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) { super(MenuType.ANVIL, containerId, playerInventory, access); }

	public int getCost() { return cost; }

	@Override
	protected void createResult() {
		ItemStack left = inputSlots.getItem(0), right = inputSlots.getItem(1);
		ItemStack result = ItemStack.EMPTY;
		cost = 0;
		repairItemCountCost = 0;
		if (!left.isEmpty() && !right.isEmpty()) {
			AnvilUpdateEvent event = NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(left, right, null, 0, player));
			if (!event.isCanceled() && !event.getOutput().isEmpty()) {
				result = event.getOutput();
				cost = (int) event.getCost();
				repairItemCountCost = event.getMaterialCost();
			}
		}
		resultSlots.setItem(0, result);
	}

	@Override protected boolean mayPickupResult(Player player) { return cost > 0 && (player.hasInfiniteMaterials() || player.experienceLevel >= cost); }

	@Override
	protected void onTake(Player player, ItemStack stack) {
		ItemStack left = inputSlots.getItem(0), right = inputSlots.getItem(1);
		NeoForge.EVENT_BUS.post(new AnvilRepairEvent(player, left, right, stack));
		if (!player.hasInfiniteMaterials()) player.experienceLevel -= cost;
		inputSlots.setItem(0, ItemStack.EMPTY);
		if (repairItemCountCost > 0 && right.getCount() > repairItemCountCost) { right.shrink(repairItemCountCost); inputSlots.setItem(1, right); }
		else inputSlots.setItem(1, ItemStack.EMPTY);
		cost = 0;
	}
}
