// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonParser;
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
	private final List<RecipeHolder<?>> recipes = new ArrayList<>();

	public RecipeManager(HolderLookup.Provider registries) { this.registries = registries; }

	// Stand-in for the reload listener: reads every recipe file; a file that fails to parse is logged and skipped.
	public void load(ResourceManager resources) {
		recipes.clear();
		resources.listResources("recipe", l -> l.getPath().endsWith(".json")).forEach((file, resource) -> {
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(file.getNamespace(), file.getPath().substring(7, file.getPath().length() - 5));
			try (Reader reader = resource.openAsReader()) {
				recipes.add(new RecipeHolder<>(id, Recipe.CODEC.parse(registries.createSerializationContext(JsonOps.INSTANCE), JsonParser.parseReader(reader)).getOrThrow()));
			} catch (IOException | RuntimeException ex) {
				LOGGER.error("Parsing error loading recipe {}", id, ex);
			}
		});
		LOGGER.info("Loaded {} recipes", recipes.size());
	}

	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
		return input.isEmpty() ? Optional.empty() : recipes.stream().filter(r -> r.value().getType() == type && ((T) r.value()).matches(input, level)).map(r -> (RecipeHolder<T>) r).findFirst();
	}
	public <I extends RecipeInput, T extends Recipe<I>> NonNullList<ItemStack> getRemainingItemsFor(RecipeType<T> type, I input, Level level) {
		Optional<RecipeHolder<T>> recipe = getRecipeFor(type, input, level);
		if (recipe.isPresent()) return recipe.get().value().getRemainingItems(input);
		NonNullList<ItemStack> items = NonNullList.withSize(input.size(), ItemStack.EMPTY);
		for (int i = 0; i < items.size(); i++) items.set(i, input.getItem(i));
		return items;
	}
}
