// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class AnvilRepairEvent extends PlayerEvent {
	private final ItemStack output;
	/**
	 * Drops left and right, unlike NeoForge.
	 */
	public AnvilRepairEvent(Player player, ItemStack left, ItemStack right, ItemStack output) { super(player); this.output = output; }
	public ItemStack getOutput() { return output; }
}
