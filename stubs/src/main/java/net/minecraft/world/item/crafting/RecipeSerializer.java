// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

// Stand-in: recipes are not sent over a network here, so only the codec is kept.
public interface RecipeSerializer<T extends Recipe<?>> {
	RecipeSerializer<ShapelessRecipe> SHAPELESS_RECIPE = register("crafting_shapeless", new ShapelessRecipe.Serializer());

	MapCodec<T> codec();

	static <S extends RecipeSerializer<T>, T extends Recipe<?>> S register(String name, S serializer) { return Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, name, serializer); }
}
