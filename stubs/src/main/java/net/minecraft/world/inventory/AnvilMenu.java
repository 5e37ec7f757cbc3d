// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.entity.player.AnvilRepairEvent;

// Stand-in anvil: AnvilUpdateEvent decides the result and its cost (no vanilla repair or enchantment merging).
public class AnvilMenu extends ItemCombinerMenu {
	private int cost;
	public int repairItemCountCost;

	public AnvilMenu(int containerId, Inventory playerInventory) { this(containerId, playerInventory, ContainerLevelAccess.NULL); }
	public AnvilMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) { super(MenuType.ANVIL, containerId, playerInventory, access); }

	public int getCost() { return cost; }

	@Override
	protected void createResult() {
		ItemStack left = inputSlots.getItem(0), right = inputSlots.getItem(1);
		AnvilUpdateEvent event = left.isEmpty() || right.isEmpty() ? null : NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(left, right, null, 0, player));
		boolean ok = event != null && !event.isCanceled() && !event.getOutput().isEmpty();
		cost = ok ? (int) event.getCost() : 0;
		repairItemCountCost = ok ? event.getMaterialCost() : 0;
		resultSlots.setItem(0, ok ? event.getOutput() : ItemStack.EMPTY);
	}

	@Override protected boolean mayPickupResult(Player player) { return cost > 0 && (player.hasInfiniteMaterials() || player.experienceLevel >= cost); }

	@Override
	protected void onTake(Player player, ItemStack stack) {
		ItemStack right = inputSlots.getItem(1);
		int materialCost = repairItemCountCost;
		NeoForge.EVENT_BUS.post(new AnvilRepairEvent(player, inputSlots.getItem(0), right, stack));
		// Levels are taken straight off experienceLevel and the anvil is never damaged, where the
		// game calls giveExperienceLevels and may break the anvil by the event's break chance.
		if (!player.hasInfiniteMaterials()) player.experienceLevel -= cost;
		inputSlots.setItem(0, ItemStack.EMPTY);
		if (materialCost > 0 && right.getCount() > materialCost) { right.shrink(materialCost); inputSlots.setItem(1, right); }
		else inputSlots.setItem(1, ItemStack.EMPTY);
		cost = 0;
	}
}
