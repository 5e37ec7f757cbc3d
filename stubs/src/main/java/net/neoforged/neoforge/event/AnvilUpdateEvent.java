// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event;

import javax.annotation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class AnvilUpdateEvent extends Event implements ICancellableEvent {
	private final ItemStack left;
	private final ItemStack right;
	private final Player player;
	private ItemStack output = ItemStack.EMPTY;
	private long cost;
	private int materialCost;
	/**
	 * The name argument is dropped; NeoForge keeps it for getName.
	 */
	public AnvilUpdateEvent(ItemStack left, ItemStack right, @Nullable String name, long cost, Player player) {
		this.left = left;
		this.right = right;
		this.cost = cost;
		this.player = player;
	}
	public ItemStack getLeft() { return left; }
	public ItemStack getRight() { return right; }
	public Player getPlayer() { return player; }
	public ItemStack getOutput() { return output; }
	public void setOutput(ItemStack output) { this.output = output; }
	public long getCost() { return cost; }
	public void setCost(long cost) { this.cost = cost; }
	public int getMaterialCost() { return materialCost; }
	public void setMaterialCost(int materialCost) { this.materialCost = materialCost; }
}
