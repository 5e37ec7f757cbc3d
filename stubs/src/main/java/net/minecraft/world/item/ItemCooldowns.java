// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
	private final Map<Item, int[]> cooldowns = new HashMap<>();
	private int tickCount;

	public boolean isOnCooldown(Item item) { return getCooldownPercent(item, 0.0F) > 0.0F; }

	public float getCooldownPercent(Item item, float partialTick) {
		int[] c = cooldowns.get(item);
		if (c == null) return 0.0F;
		float total = c[1] - c[0];
		return Math.max(0.0F, Math.min(1.0F, (c[1] - (tickCount + partialTick)) / total));
	}

	public void tick() {
		tickCount++;
		cooldowns.values().removeIf(c -> c[1] <= tickCount);
	}

	public void addCooldown(Item item, int ticks) { cooldowns.put(item, new int[] {tickCount, tickCount + ticks}); }
	public void removeCooldown(Item item) { cooldowns.remove(item); }
}
