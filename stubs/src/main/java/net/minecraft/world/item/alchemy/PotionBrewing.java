// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.brewing.IBrewingRecipe;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

// The brewing stand's mixes, as NeoForge's brewing recipes (stand-in: the vanilla potion mixes are not listed).
public class PotionBrewing {
	private final List<IBrewingRecipe> recipes;

	PotionBrewing(List<IBrewingRecipe> recipes) { this.recipes = recipes; }

	public static PotionBrewing bootstrap(FeatureFlagSet enabledFeatures, RegistryAccess registryAccess) {
		Builder builder = new Builder(enabledFeatures);
		NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(builder, registryAccess));
		return new PotionBrewing(List.copyOf(builder.recipes));
	}
	public boolean isIngredient(ItemStack stack) { return recipes.stream().anyMatch(r -> r.isIngredient(stack)); }
	public boolean isInput(ItemStack stack) { return recipes.stream().anyMatch(r -> r.isInput(stack)); }
	public boolean hasMix(ItemStack input, ItemStack ingredient) { return recipes.stream().anyMatch(r -> !r.getOutput(input, ingredient).isEmpty()); }
	public ItemStack mix(ItemStack ingredient, ItemStack potion) {
		for (IBrewingRecipe r : recipes) {
			ItemStack out = potion.isEmpty() ? potion : r.getOutput(potion, ingredient);
			if (!out.isEmpty()) return out;
		}
		return potion;
	}

	public static class Builder {
		private final List<IBrewingRecipe> recipes = new ArrayList<>();

		/**
		 * Ignores the feature set here; the game's builder keeps it and skips mixes whose items
		 * are not enabled.
		 */
		public Builder(FeatureFlagSet enabledFeatures) { }
		public void addRecipe(IBrewingRecipe recipe) { recipes.add(recipe); }
	}
}
