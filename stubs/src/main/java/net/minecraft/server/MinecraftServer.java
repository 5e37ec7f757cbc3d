// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.logging.*;
import java.io.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.server.players.*;
import net.minecraft.tags.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.loot.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.event.tick.*;
import top.theillusivec4.curios.common.*;

public class MinecraftServer {
	private final RegistryAccess.Frozen registryAccess = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
	private final RecipeManager recipeManager = new RecipeManager(registryAccess);
	private final ServerAdvancementManager advancements = new ServerAdvancementManager(registryAccess);
	private final LootModifierManager lootModifierManager = new LootModifierManager();
	private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
	private final PotionBrewing potionBrewing;
	private final ServerLevel overworld;
	private final PlayerList playerList;
	// Stand-in constructor: loads the mods and the classpath's data, makes the overworld
	public MinecraftServer() {
		StandInLoader.load(Dist.DEDICATED_SERVER);
		ResourceManager resources = new MultiPackResourceManager(PackType.SERVER_DATA);
		BuiltInRegistries.REGISTRY.forEach(registry -> loadTags(registry, resources));
		CuriosSlotData.load(resources);
		recipeManager.load(resources);
		advancements.load(resources);
		lootModifierManager.load(resources);
		potionBrewing = PotionBrewing.bootstrap(FeatureFlags.DEFAULT_FLAGS, registryAccess);
		overworld = new ServerLevel(this, Level.OVERWORLD);
		playerList = new PlayerList(this);
		NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
	}
	// Stand-in host: every data/<ns>/<dir>/**.json, keyed <ns>:<path below dir, without .json>
	public static Map<ResourceLocation, JsonElement> readJsonDirectory(ResourceManager manager, String dir) {
		Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
		manager.listResources(dir, id -> id.getPath().endsWith(".json")).forEach((file, resource) -> out.put(trim(file, dir), readJson(resource, file)));
		return out;
	}
	private static ResourceLocation trim(ResourceLocation file, String dir) { return ResourceLocation.fromNamespaceAndPath(file.getNamespace(), file.getPath().substring(dir.length() + 1, file.getPath().length() - 5)); }
	public static JsonElement readJson(Resource resource, ResourceLocation file) {
		try (Reader reader = resource.openAsReader()) {
			return JsonParser.parseReader(reader);
		} catch (Exception e) { throw new IllegalStateException("Couldn't read " + file, e); }
	}
	// Tag files of every pack merged ("replace" drops the earlier ones), #tag references resolved, then bound
	private static <T> void loadTags(Registry<T> registry, ResourceManager manager) {
		ResourceLocation id = registry.key().location();
		String dir = "tags/" + (id.getNamespace().equals("minecraft") ? "" : id.getNamespace() + "/") + id.getPath();
		Map<ResourceLocation, List<String>> raw = new LinkedHashMap<>();
		manager.listResourceStacks(dir, f -> f.getPath().endsWith(".json")).forEach((file, stack) -> {
			List<String> values = raw.computeIfAbsent(trim(file, dir), k -> new ArrayList<>());
			for (Resource resource : stack) {
				JsonObject json = readJson(resource, file).getAsJsonObject();
				if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
				// Each entry must be a plain string here, while the game also accepts objects with
				// id and required, and skips a missing optional entry.
				json.getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
			}
		});
		Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();
		for (ResourceLocation tag : raw.keySet()) {
			try {
				tags.put(TagKey.create(registry.key(), tag), List.copyOf(resolveTag(registry, tag, raw)));
			} catch (IllegalStateException e) {
				LogUtils.getLogger().error("Couldn't load tag {}: {}", tag, e.getMessage()); // as the game does: the tag is left out
			}
		}
		registry.bindTags(tags);
	}
	private static <T> Set<Holder<T>> resolveTag(Registry<T> registry, ResourceLocation tag, Map<ResourceLocation, List<String>> raw) {
		Set<Holder<T>> out = new LinkedHashSet<>();
		for (String value : raw.get(tag)) {
			ResourceLocation id = ResourceLocation.parse(value.replace("#", ""));
			if (value.startsWith("#") && raw.containsKey(id)) out.addAll(resolveTag(registry, id, raw));
			else out.add(registry.getHolder(id).filter(h -> !value.startsWith("#")).orElseThrow(() -> new IllegalStateException("missing " + value)));
		}
		return out;
	}
	public void tickServer(BooleanSupplier hasTimeLeft) {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTimeLeft, this));
		// Only the overworld is ticked; the game ticks every loaded dimension.
		overworld.tick(hasTimeLeft);
		playerList.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
	}
	public ServerLevel overworld() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }
	public RegistryAccess.Frozen registryAccess() { return registryAccess; }
	public RecipeManager getRecipeManager() { return recipeManager; }
	public PotionBrewing potionBrewing() { return potionBrewing; }
	public ServerAdvancementManager getAdvancements() { return advancements; }
	public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
	// Stand-in host: loot tables ask the server for it
	public LootModifierManager getLootModifierManager() { return lootModifierManager; }
}
