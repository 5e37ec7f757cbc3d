// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.GrindstoneEvent;

public class GrindstoneMenu extends ItemCombinerMenu {
	public GrindstoneMenu(int containerId, Inventory playerInventory) { this(containerId, playerInventory, ContainerLevelAccess.NULL); }
	public GrindstoneMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) { super(MenuType.GRINDSTONE, containerId, playerInventory, access); }

	@Override
	protected void createResult() {
		ItemStack top = inputSlots.getItem(0), bottom = inputSlots.getItem(1);
		GrindstoneEvent.OnPlaceItem event = NeoForge.EVENT_BUS.post(new GrindstoneEvent.OnPlaceItem(top, bottom, 0));
		resultSlots.setItem(0, event.isCanceled() ? ItemStack.EMPTY : !event.getOutput().isEmpty() ? event.getOutput() : computeResult(top, bottom));
	}

	private static ItemStack computeResult(ItemStack top, ItemStack bottom) {
		if (top.isEmpty() == bottom.isEmpty()) {
			if (top.isEmpty() || !top.is(bottom.getItem()) || !top.isDamageableItem()) return ItemStack.EMPTY;
			int max = top.getMaxDamage(), left = (max - top.getDamageValue()) + (max - bottom.getDamageValue()) + max * 5 / 100;
			ItemStack merged = top.copyWithCount(1);
			merged.setDamageValue(Math.max(max - left, 0));
			return withoutEnchantments(merged);
		}
		return withoutEnchantments((top.isEmpty() ? bottom : top).copy());
	}

	private static ItemStack withoutEnchantments(ItemStack stack) {
		stack.remove(DataComponents.ENCHANTMENTS);
		stack.remove(DataComponents.STORED_ENCHANTMENTS);
		return stack;
	}

	@Override protected boolean mayPickupResult(Player player) { return true; }

	@Override
	protected void onTake(Player player, ItemStack stack) {
		inputSlots.setItem(0, ItemStack.EMPTY);
		inputSlots.setItem(1, ItemStack.EMPTY);
	}
}
