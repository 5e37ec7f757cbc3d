// Stand-in for Curios.
package top.theillusivec4.curios.common;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.resources.*;

// Stand-in for Curios' entity slot loader: data/<ns>/curios/entities/*.json give entity types slot types ("slots"); each has Curios' default size, 1.
public final class CuriosSlotData {
	private static Map<ResourceLocation, Set<String>> entitySlots;

	public static synchronized void load(ResourceManager manager) {
		Map<ResourceLocation, Set<String>> loaded = new HashMap<>();
		manager.listResources("curios/entities", loc -> loc.getPath().endsWith(".json")).forEach((loc, resource) -> {
			try (Reader reader = resource.openAsReader()) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				// Slots from every file are merged for each listed entity and a "replace" field is
				// ignored, unlike Curios, where "replace": true drops earlier files' slots.
				for (JsonElement type : json.getAsJsonArray("entities"))
					json.getAsJsonArray("slots").forEach(s -> loaded.computeIfAbsent(ResourceLocation.parse(type.getAsString()), k -> new LinkedHashSet<>()).add(s.getAsString()));
			} catch (IOException e) {
				throw new UncheckedIOException("Couldn't read " + loc, e);
			}
		});
		entitySlots = loaded;
	}

	public static synchronized Set<String> slotsFor(ResourceLocation entityType) {
		if (entitySlots == null) load(new MultiPackResourceManager(PackType.SERVER_DATA));
		return entitySlots.getOrDefault(entityType, Set.of());
	}
}
