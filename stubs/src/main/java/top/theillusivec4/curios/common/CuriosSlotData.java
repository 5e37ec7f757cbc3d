// Stand-in for Curios.
package top.theillusivec4.curios.common;

import com.google.gson.*;

import java.io.*;
import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.*;

// Stand-in for Curios' data loaders: slot types (data/<ns>/curios/slots/<id>.json) and entity slots (curios/entities/*.json).
public final class CuriosSlotData {
	private static Map<String, Integer> sizes;
	private static Map<ResourceLocation, Set<String>> entitySlots;

	public static synchronized void load(ResourceManager manager) {
		Map<String, Integer> newSizes = new HashMap<>();
		read(manager, "curios/slots", (loc, json) -> {
			String id = loc.getPath().substring(loc.getPath().lastIndexOf('/') + 1).replace(".json", "");
			if (json.has("replace") && json.get("replace").getAsBoolean()) newSizes.remove(id);
			int size = json.has("size") ? json.get("size").getAsInt() : 1, old = newSizes.getOrDefault(id, 0);
			newSizes.put(id, switch (json.has("operation") ? json.get("operation").getAsString() : "SET") {
				case "ADD" -> old + size;
				case "REMOVE" -> Math.max(0, old - size);
				default -> Math.max(old, size);
			});
		});
		Map<ResourceLocation, Set<String>> newEntities = new HashMap<>();
		read(manager, "curios/entities", (loc, json) -> {
			for (JsonElement type : json.getAsJsonArray("entities")) {
				Set<String> slots = newEntities.computeIfAbsent(ResourceLocation.parse(type.getAsString()), k -> new LinkedHashSet<>());
				if (json.has("replace") && json.get("replace").getAsBoolean()) slots.clear();
				if (json.has("slots")) json.getAsJsonArray("slots").forEach(s -> slots.add(s.getAsString()));
			}
		});
		sizes = newSizes;
		entitySlots = newEntities;
	}

	private static void read(ResourceManager manager, String dir, BiConsumer<ResourceLocation, JsonObject> action) {
		for (Map.Entry<ResourceLocation, Resource> e : manager.listResources(dir, loc -> loc.getPath().endsWith(".json")).entrySet()) {
			try (Reader reader = e.getValue().openAsReader()) {
				action.accept(e.getKey(), JsonParser.parseReader(reader).getAsJsonObject());
			} catch (IOException ex) {
				throw new UncheckedIOException("Couldn't read " + e.getKey(), ex);
			}
		}
	}

	public static synchronized Map<String, Integer> slotsFor(ResourceLocation entityType) {
		if (entitySlots == null) load(new MultiPackResourceManager(PackType.SERVER_DATA));
		Map<String, Integer> out = new LinkedHashMap<>();
		for (String id : entitySlots.getOrDefault(entityType, Set.of())) if (sizes.getOrDefault(id, 1) > 0) out.put(id, sizes.getOrDefault(id, 1));
		return out;
	}
}
