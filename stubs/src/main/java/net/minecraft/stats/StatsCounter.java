// Stand-in for Minecraft 1.21.1.
package net.minecraft.stats;

import java.util.*;

public class StatsCounter {
	private final Map<Stat<?>, Integer> values = new HashMap<>();

	/**
	 * Sums may overflow here; the game caps them at Integer.MAX_VALUE.
	 */
	public void increment(Stat<?> stat, int amount) { values.merge(stat, amount, Integer::sum); }
	public int getValue(Stat<?> stat) { return values.getOrDefault(stat, 0); }
}
