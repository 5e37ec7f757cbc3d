// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import com.mojang.serialization.*;
import java.util.*;
import javax.annotation.*;
import net.minecraft.advancements.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public class ServerAdvancementManager {
	private final HolderLookup.Provider registries;
	private Map<ResourceLocation, AdvancementHolder> advancements = Map.of();
	public ServerAdvancementManager(HolderLookup.Provider registries) { this.registries = registries; }
	// Stand-in host: data/<ns>/advancement/**.json through Advancement.CODEC
	public void load(ResourceManager manager) {
		Map<ResourceLocation, AdvancementHolder> loaded = new LinkedHashMap<>();
		// A bad file throws here and stops the whole load; the game logs it and loads the rest.
		MinecraftServer.readJsonDirectory(manager, "advancement").forEach((id, json) -> loaded.put(id, new AdvancementHolder(id,
				Advancement.CODEC.parse(registries.createSerializationContext(JsonOps.INSTANCE), json).getOrThrow(m -> new IllegalStateException("Advancement " + id + ": " + m)))));
		advancements = loaded;
	}
	@Nullable public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
	public Collection<AdvancementHolder> getAllAdvancements() { return advancements.values(); }
}
