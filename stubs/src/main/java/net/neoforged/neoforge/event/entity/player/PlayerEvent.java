// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class PlayerEvent extends LivingEvent {
	protected PlayerEvent(Player player) { super(player); }
	@Override public Player getEntity() { return (Player) super.getEntity(); }
	public static class ItemCraftedEvent extends PlayerEvent {
		private final ItemStack crafting;
		private final Container craftMatrix;
		public ItemCraftedEvent(Player player, ItemStack crafted, Container craftMatrix) { super(player); this.crafting = crafted; this.craftMatrix = craftMatrix; }
		public ItemStack getCrafting() { return crafting; }
		public Container getInventory() { return craftMatrix; }
	}
	public static class Clone extends PlayerEvent {
		private final Player original;
		/**
		 * Drops wasDeath, which NeoForge exposes as isWasDeath.
		 */
		public Clone(Player newPlayer, Player oldPlayer, boolean wasDeath) { super(newPlayer); this.original = oldPlayer; }
		public Player getOriginal() { return original; }
	}
	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Player player) { super(player); }
	}
	public static class PlayerLoggedOutEvent extends PlayerEvent {
		public PlayerLoggedOutEvent(Player player) { super(player); }
	}
	public static class PlayerRespawnEvent extends PlayerEvent {
		/**
		 * Drops endConquered, which NeoForge exposes as isEndConquered.
		 */
		public PlayerRespawnEvent(Player player, boolean endConquered) { super(player); }
	}
}
