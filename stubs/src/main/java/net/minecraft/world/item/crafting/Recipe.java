// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T extends RecipeInput> {
	Codec<Recipe<?>> CODEC = BuiltInRegistries.RECIPE_SERIALIZER.byNameCodec().dispatch(Recipe::getSerializer, RecipeSerializer::codec);

	boolean matches(T input, Level level);
	ItemStack assemble(T input, HolderLookup.Provider registries);
	boolean canCraftInDimensions(int width, int height);
	default NonNullList<ItemStack> getRemainingItems(T input) {
		NonNullList<ItemStack> remaining = NonNullList.withSize(input.size(), ItemStack.EMPTY);
		for (int i = 0; i < remaining.size(); i++) {
			ItemStack stack = input.getItem(i);
			if (stack.hasCraftingRemainingItem()) remaining.set(i, stack.getCraftingRemainingItem());
		}
		return remaining;
	}
	RecipeSerializer<?> getSerializer();
	RecipeType<?> getType();
}
