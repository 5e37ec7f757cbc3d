// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.world.level.saveddata.*;

// Stand-in: kept in memory (the game also saves it).
public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();

	/**
	 * Never calls the deserializer; the game loads a saved file through it.
	 */
	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) { return (T) cache.computeIfAbsent(name, n -> factory.constructor().get()); }
}
