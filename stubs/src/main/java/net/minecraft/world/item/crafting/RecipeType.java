// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public interface RecipeType<T extends Recipe<?>> {
	RecipeType<CraftingRecipe> CRAFTING = register("crafting");

	static <T extends Recipe<?>> RecipeType<T> register(String name) {
		// Unlike Minecraft's, this type's toString does not give its name.
		return Registry.register(BuiltInRegistries.RECIPE_TYPE, name, new RecipeType<T>() { });
	}
}
