// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.block.*;
import net.minecraft.client.color.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public abstract class RegisterColorHandlersEvent extends Event {
	public static class Block extends RegisterColorHandlersEvent {
		private final BlockColors blockColors;
		public Block(BlockColors blockColors) { this.blockColors = blockColors; }
		public void register(BlockColor blockColor, net.minecraft.world.level.block.Block... blocks) { blockColors.register(blockColor, blocks); }
	}
	public static class Item extends RegisterColorHandlersEvent {
		private final ItemColors itemColors;
		/**
		 * The block colors are dropped here, though NeoForge keeps them for getBlockColors.
		 */
		public Item(ItemColors itemColors, BlockColors blockColors) { this.itemColors = itemColors; }
		public void register(ItemColor itemColor, ItemLike... items) { itemColors.register(itemColor, items); }
	}
}
