// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;
import java.io.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.slf4j.Logger;

public class RecipeManager {
	private static final Logger LOGGER = LogUtils.getLogger();
	private final HolderLookup.Provider registries;
	private Map<ResourceLocation, RecipeHolder<?>> byName = Map.of();

	public RecipeManager(HolderLookup.Provider registries) { this.registries = registries; }

	// Stand-in for the reload listener: reads every recipe file; a file that fails to parse is logged and skipped.
	public void load(ResourceManager resources) {
		List<RecipeHolder<?>> recipes = new ArrayList<>();
		for (Map.Entry<ResourceLocation, Resource> e : resources.listResources("recipe", l -> l.getPath().endsWith(".json")).entrySet()) {
			String path = e.getKey().getPath();
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(e.getKey().getNamespace(), path.substring("recipe/".length(), path.length() - ".json".length()));
			try (Reader reader = e.getValue().openAsReader()) {
				JsonElement json = JsonParser.parseReader(reader);
				Recipe.CODEC.parse(registries.createSerializationContext(JsonOps.INSTANCE), json).result().ifPresentOrElse(r -> recipes.add(new RecipeHolder<>(id, r)),
						() -> LOGGER.error("Parsing error loading recipe {}", id));
			} catch (IOException | RuntimeException ex) {
				LOGGER.error("Parsing error loading recipe {}", id, ex);
			}
		}
		replaceRecipes(recipes);
		LOGGER.info("Loaded {} recipes", byName.size());
	}
	public void replaceRecipes(Iterable<RecipeHolder<?>> recipes) {
		Map<ResourceLocation, RecipeHolder<?>> map = new LinkedHashMap<>();
		for (RecipeHolder<?> r : recipes) map.put(r.id(), r);
		byName = map;
	}

	public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
		if (input.isEmpty()) return Optional.empty();
		return getAllRecipesFor(type).stream().filter(r -> r.value().matches(input, level)).findFirst();
	}
	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
		List<RecipeHolder<T>> out = new ArrayList<>();
		for (RecipeHolder<?> r : byName.values()) if (r.value().getType() == type) out.add((RecipeHolder<T>) r);
		return out;
	}
	public <I extends RecipeInput, T extends Recipe<I>> NonNullList<ItemStack> getRemainingItemsFor(RecipeType<T> type, I input, Level level) {
		Optional<RecipeHolder<T>> recipe = getRecipeFor(type, input, level);
		if (recipe.isPresent()) return recipe.get().value().getRemainingItems(input);
		NonNullList<ItemStack> items = NonNullList.withSize(input.size(), ItemStack.EMPTY);
		for (int i = 0; i < items.size(); i++) items.set(i, input.getItem(i));
		return items;
	}
	public Collection<RecipeHolder<?>> getRecipes() { return byName.values(); }
}
