// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
	public static class Holder {
		private final Map<ResourceLocation, LootTable> lootTables = new HashMap<>();

		public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.computeIfAbsent(key.location(), LootTable::withId); }
	}
}
