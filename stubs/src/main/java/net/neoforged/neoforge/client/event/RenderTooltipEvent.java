// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import com.mojang.datafixers.util.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.tooltip.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public abstract class RenderTooltipEvent extends Event {
	public static class GatherComponents extends Event implements ICancellableEvent {
		private final ItemStack itemStack;
		private final List<Either<FormattedText, TooltipComponent>> tooltipElements;
		/**
		 * Screen sizes and max width are dropped, though NeoForge stores them with getters.
		 */
		public GatherComponents(ItemStack itemStack, int screenWidth, int screenHeight, List<Either<FormattedText, TooltipComponent>> tooltipElements, int maxWidth) {
			this.itemStack = itemStack;
			this.tooltipElements = tooltipElements;
		}
		public ItemStack getItemStack() { return itemStack; }
		public List<Either<FormattedText, TooltipComponent>> getTooltipElements() { return tooltipElements; }
	}
}
