// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.*;

// Stand-in: each item's cooldown is kept as the tick it ends at.
public class ItemCooldowns {
	private final Map<Item, Integer> cooldowns = new HashMap<>();
	private int tickCount;

	public boolean isOnCooldown(Item item) { return cooldowns.getOrDefault(item, tickCount) > tickCount; }
	public void tick() { tickCount++; cooldowns.values().removeIf(end -> end <= tickCount); }
	public void addCooldown(Item item, int ticks) { cooldowns.put(item, tickCount + ticks); }
}
