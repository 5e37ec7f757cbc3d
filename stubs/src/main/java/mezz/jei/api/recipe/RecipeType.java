// Stand-in for JEI.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public record RecipeType<T>(ResourceLocation getUid, Class<? extends T> getRecipeClass) {
	public static <T> RecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) {
		return new RecipeType<>(ResourceLocation.fromNamespaceAndPath(namespace, path), recipeClass);
	}

	@Override public boolean equals(Object o) { return o instanceof RecipeType<?> r && r.getUid.equals(getUid); }
	@Override public int hashCode() { return getUid.hashCode(); }
}
