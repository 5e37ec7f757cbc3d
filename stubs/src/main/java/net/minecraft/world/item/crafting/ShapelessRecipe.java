// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements CraftingRecipe {
	final CraftingBookCategory category;
	final ItemStack result;
	final NonNullList<Ingredient> ingredients;

	/**
	 * The group argument is dropped, whereas Minecraft's recipe keeps it for getGroup.
	 */
	public ShapelessRecipe(String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
		this.category = category;
		this.result = result;
		this.ingredients = ingredients;
	}
	@Override public RecipeSerializer<?> getSerializer() { return RecipeSerializer.SHAPELESS_RECIPE; }
	@Override public CraftingBookCategory category() { return category; }
	@Override public boolean matches(CraftingInput input, Level level) {
		List<ItemStack> stacks = input.items().stream().filter(s -> !s.isEmpty()).toList();
		return stacks.size() == ingredients.size() && assign(0, stacks, new boolean[stacks.size()]);
	}
	private boolean assign(int index, List<ItemStack> stacks, boolean[] used) {
		if (index == ingredients.size()) return true;
		for (int i = 0; i < stacks.size(); i++) {
			if (used[i] || !ingredients.get(index).test(stacks.get(i))) continue;
			used[i] = true;
			if (assign(index + 1, stacks, used)) return true;
			used[i] = false;
		}
		return false;
	}
	@Override public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }
	@Override public boolean canCraftInDimensions(int width, int height) { return width * height >= ingredients.size(); }

	// Stand-in: the recipe book group is not read.
	public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
		private static final MapCodec<ShapelessRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
				CraftingBookCategory.CODEC.optionalFieldOf("category", CraftingBookCategory.MISC).forGetter(r -> r.category),
				ItemStack.CODEC.fieldOf("result").forGetter(r -> r.result),
				Ingredient.CODEC.listOf().fieldOf("ingredients").xmap(l -> NonNullList.of(null, l.toArray(Ingredient[]::new)), l -> (List<Ingredient>) l).forGetter(r -> r.ingredients)
		).apply(i, (category, result, ingredients) -> new ShapelessRecipe("", category, result, ingredients)));

		@Override public MapCodec<ShapelessRecipe> codec() { return CODEC; }
	}
}
