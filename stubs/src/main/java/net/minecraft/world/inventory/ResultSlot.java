// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ResultSlot extends Slot {
	private final CraftingContainer craftSlots;

	public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
		super(container, slot, x, y);
		this.craftSlots = craftSlots;
	}

	@Override public boolean mayPlace(ItemStack stack) { return false; }

	@Override
	public void onTake(Player player, ItemStack stack) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, stack, craftSlots));
		int left = craftSlots.getWidth(), top = craftSlots.getHeight();
		for (int i = 0; i < craftSlots.getContainerSize(); i++) {
			if (craftSlots.getItem(i).isEmpty()) continue;
			left = Math.min(left, i % craftSlots.getWidth());
			top = Math.min(top, i / craftSlots.getWidth());
		}
		CraftingInput input = craftSlots.asCraftInput();
		NonNullList<ItemStack> remaining = player.level().getRecipeManager().getRemainingItemsFor(RecipeType.CRAFTING, input, player.level());
		for (int y = 0; y < input.height(); y++) {
			for (int x = 0; x < input.width(); x++) {
				int slot = x + left + (y + top) * craftSlots.getWidth();
				ItemStack here = craftSlots.getItem(slot), rest = remaining.get(x + y * input.width());
				if (!here.isEmpty()) { craftSlots.removeItem(slot, 1); here = craftSlots.getItem(slot); }
				if (rest.isEmpty()) continue;
				if (here.isEmpty()) craftSlots.setItem(slot, rest);
				else if (ItemStack.isSameItemSameComponents(here, rest)) { rest.grow(here.getCount()); craftSlots.setItem(slot, rest); }
				else if (!player.getInventory().add(rest)) player.drop(rest, false);
			}
		}
	}
}
