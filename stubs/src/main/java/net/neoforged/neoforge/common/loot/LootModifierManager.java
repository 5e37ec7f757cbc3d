// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common.loot;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.packs.resources.*;

public class LootModifierManager {
	private List<IGlobalLootModifier> lootModifiers = List.of();
	// Stand-in host: the global_loot_modifiers.json lists ("replace" drops earlier ones), then each file named
	public void load(ResourceManager manager) {
		Set<ResourceLocation> entries = new LinkedHashSet<>();
		ResourceLocation index = ResourceLocation.fromNamespaceAndPath("neoforge", "loot_modifiers/global_loot_modifiers.json");
		for (Resource resource : manager.listResourceStacks("loot_modifiers", index::equals).getOrDefault(index, List.of())) {
			JsonObject json = MinecraftServer.readJson(resource, index).getAsJsonObject();
			if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
			for (JsonElement entry : json.getAsJsonArray("entries")) entries.add(ResourceLocation.parse(entry.getAsString()));
		}
		List<IGlobalLootModifier> loaded = new ArrayList<>();
		for (ResourceLocation id : entries) {
			ResourceLocation file = ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "loot_modifiers/" + id.getPath() + ".json");
			// A missing or undecodable modifier file throws here, whereas NeoForge logs and skips
			// it.
			loaded.add(IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, MinecraftServer.readJson(manager.getResource(file).orElseThrow(), file)).getOrThrow());
		}
		lootModifiers = List.copyOf(loaded);
	}
	public Collection<IGlobalLootModifier> getAllLootMods() { return lootModifiers; }
}
