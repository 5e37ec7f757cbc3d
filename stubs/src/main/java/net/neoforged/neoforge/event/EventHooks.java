// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event;

import java.util.*;
import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.brewing.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.furnace.*;

public final class EventHooks {
	public static boolean onPotionAttemptBrew(NonNullList<ItemStack> stacks) { return NeoForge.EVENT_BUS.post(new PotionBrewEvent.Pre(stacks)).isCanceled(); }
	public static void onPotionBrewed(NonNullList<ItemStack> brewingItemStacks) { NeoForge.EVENT_BUS.post(new PotionBrewEvent.Post(brewingItemStacks)); }
	public static ItemTooltipEvent onItemTooltip(ItemStack itemStack, @Nullable Player player, List<Component> list, TooltipFlag flags, Item.TooltipContext context) {
		return NeoForge.EVENT_BUS.post(new ItemTooltipEvent(itemStack, player, list, flags, context));
	}
	public static int getItemBurnTime(ItemStack itemStack, int burnTime, @Nullable RecipeType<?> recipeType) {
		return NeoForge.EVENT_BUS.post(new FurnaceFuelBurnTimeEvent(itemStack, burnTime, recipeType)).getBurnTime();
	}
}
