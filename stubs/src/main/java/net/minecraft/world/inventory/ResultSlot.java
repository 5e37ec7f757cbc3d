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

	public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) { super(container, slot, x, y); this.craftSlots = craftSlots; }

	@Override public boolean mayPlace(ItemStack stack) { return false; }

	// Takes one of each grid item and puts back the recipe's remainders (the stand-in's CraftingInput is the whole grid, slot for slot).
	@Override
	public void onTake(Player player, ItemStack stack) {
		// Only the crafted event is posted in this stub, unlike Minecraft, which also calls the
		// item's onCraftedBy and awards the used recipes when the result is taken.
		NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, stack, craftSlots));
		NonNullList<ItemStack> remaining = player.level().getRecipeManager().getRemainingItemsFor(RecipeType.CRAFTING, craftSlots.asCraftInput(), player.level());
		for (int slot = 0; slot < remaining.size(); slot++) {
			ItemStack rest = remaining.get(slot);
			if (!craftSlots.getItem(slot).isEmpty()) craftSlots.removeItem(slot, 1);
			ItemStack here = craftSlots.getItem(slot);
			if (rest.isEmpty()) continue;
			if (here.isEmpty()) craftSlots.setItem(slot, rest);
			else if (ItemStack.isSameItemSameComponents(here, rest)) { rest.grow(here.getCount()); craftSlots.setItem(slot, rest); }
			else if (!player.getInventory().add(rest)) player.drop(rest, false);
		}
	}
}
