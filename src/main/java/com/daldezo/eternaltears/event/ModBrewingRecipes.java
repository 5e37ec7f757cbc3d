/*
 * Registers brewing-stand recipes that run the usual potion chains on the mod's large potion
 * bottle instead of the glass bottle. When the brewing registration event fires, each recipe pairs
 * a large-bottle input potion and an ingredient item with a large-bottle output potion. Each
 * pairing is wrapped in a CustomPotionMix and added to the event's builder. The brewing stand then
 * calls isInput, isIngredient and getOutput on each mix. A mix matches when the input slot holds a
 * large bottle with the same potion and the ingredient slot holds the right item; it then returns
 * a fresh copy of its output.
 */
package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.item.ModItems;

import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.brewing.IBrewingRecipe;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

@EventBusSubscriber(modid = "eternaltears")
public class ModBrewingRecipes {

    @SubscribeEvent
    static void registerBrewingRecipes(RegisterBrewingRecipesEvent event) {
        PotionBrewing.Builder builder = event.getBuilder();

        // Each apply builds a new large bottle whose POTION_CONTENTS holds only the given potion.
        // For example, apply(Potions.WATER) yields one large bottle of water, so no two recipes
        // share a stack instance.
        Function<Holder<Potion>, ItemStack> makePotion = (potion) -> {
        	ItemStack toReturn = new ItemStack(ModItems.LARGE_POTION_BOTTLE.get());
            toReturn.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
            return toReturn;
        };
       
        // Water -> Awkward
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.WATER), Items.NETHER_WART, makePotion.apply(Potions.AWKWARD)));

        // Water -> Mundane / Thick
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.WATER), Items.REDSTONE, makePotion.apply(Potions.MUNDANE)));
        // Water takes several ingredients. Because isIngredient matches by item, redstone and
        // glowstone dust on the same water input pick different recipes: MUNDANE and THICK
        // respectively.
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.WATER), Items.GLOWSTONE_DUST, makePotion.apply(Potions.THICK)));

        // Water -> Weakness
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.WATER), Items.FERMENTED_SPIDER_EYE, makePotion.apply(Potions.WEAKNESS)));

        // Awkward -> Normal Potions
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.AWKWARD), Items.GOLDEN_CARROT, makePotion.apply(Potions.NIGHT_VISION)));
        // Every awkward recipe needs the input to carry exactly the AWKWARD potion. A large bottle
        // of water with one of these ingredients matches none of them and must first be turned
        // awkward with nether wart.
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.AWKWARD), Items.RABBIT_FOOT, makePotion.apply(Potions.LEAPING)));
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.AWKWARD), Items.MAGMA_CREAM, makePotion.apply(Potions.FIRE_RESISTANCE)));
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.AWKWARD), Items.SUGAR, makePotion.apply(Potions.SWIFTNESS)));
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.AWKWARD), Items.PUFFERFISH, makePotion.apply(Potions.WATER_BREATHING)));
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.AWKWARD), Items.GLISTERING_MELON_SLICE, makePotion.apply(Potions.HEALING)));
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.AWKWARD), Items.GHAST_TEAR, makePotion.apply(Potions.REGENERATION)));
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.AWKWARD), Items.BLAZE_POWDER, makePotion.apply(Potions.STRENGTH)));
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.AWKWARD), Items.PHANTOM_MEMBRANE, makePotion.apply(Potions.SLOW_FALLING)));
        // The helmet is matched by item type alone, so a damaged or enchanted turtle helmet in the
        // ingredient slot still brews TURTLE_MASTER.
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.AWKWARD), Items.TURTLE_HELMET, makePotion.apply(Potions.TURTLE_MASTER)));
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.AWKWARD), Items.SPIDER_EYE, makePotion.apply(Potions.POISON)));

        // Bad potion conversions
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.NIGHT_VISION), Items.FERMENTED_SPIDER_EYE, makePotion.apply(Potions.INVISIBILITY)));
        // Swiftness and leaping both turn into SLOWNESS. The outputs may repeat because the two
        // recipes differ in input potion, so a stack matches at most one of them.
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.SWIFTNESS), Items.FERMENTED_SPIDER_EYE, makePotion.apply(Potions.SLOWNESS)));
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.LEAPING), Items.FERMENTED_SPIDER_EYE, makePotion.apply(Potions.SLOWNESS)));
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.HEALING), Items.FERMENTED_SPIDER_EYE, makePotion.apply(Potions.HARMING)));
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.POISON), Items.FERMENTED_SPIDER_EYE, makePotion.apply(Potions.HARMING)));

        // 2nd+ Tiers & Extended Durations
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.NIGHT_VISION), Items.REDSTONE, makePotion.apply(Potions.LONG_NIGHT_VISION)));
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.INVISIBILITY), Items.REDSTONE, makePotion.apply(Potions.LONG_INVISIBILITY)));

        // Potion equality is exact, so upgrades don't chain. LONG_LEAPING plus glowstone dust
        // matches nothing, because the only glowstone recipe for leaping expects plain LEAPING as
        // input.
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.LEAPING), Items.REDSTONE, makePotion.apply(Potions.LONG_LEAPING)));
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.LEAPING), Items.GLOWSTONE_DUST, makePotion.apply(Potions.STRONG_LEAPING)));

        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.FIRE_RESISTANCE), Items.REDSTONE, makePotion.apply(Potions.LONG_FIRE_RESISTANCE)));

        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.SWIFTNESS), Items.REDSTONE, makePotion.apply(Potions.LONG_SWIFTNESS)));
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.SWIFTNESS), Items.GLOWSTONE_DUST, makePotion.apply(Potions.STRONG_SWIFTNESS)));

        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.WATER_BREATHING), Items.REDSTONE, makePotion.apply(Potions.LONG_WATER_BREATHING)));

        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.HEALING), Items.GLOWSTONE_DUST, makePotion.apply(Potions.STRONG_HEALING)));

        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.HARMING), Items.GLOWSTONE_DUST, makePotion.apply(Potions.STRONG_HARMING)));

        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.REGENERATION), Items.REDSTONE, makePotion.apply(Potions.LONG_REGENERATION)));
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.REGENERATION), Items.GLOWSTONE_DUST, makePotion.apply(Potions.STRONG_REGENERATION)));

        // STRENGTH splits by ingredient: redstone gives LONG_STRENGTH, glowstone dust gives
        // STRONG_STRENGTH.
        builder.addRecipe(new CustomPotionMix(makePotion.apply(Potions.STRENGTH), Items.REDSTONE, makePotion.apply(Potions.LONG_STRENGTH)));
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.STRENGTH), Items.GLOWSTONE_DUST, makePotion.apply(Potions.STRONG_STRENGTH)));

        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.SLOW_FALLING), Items.REDSTONE, makePotion.apply(Potions.LONG_SLOW_FALLING)));

        // Poison
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.POISON), Items.REDSTONE, makePotion.apply(Potions.LONG_POISON)));
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.POISON), Items.GLOWSTONE_DUST, makePotion.apply(Potions.STRONG_POISON)));

        // Weakness
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.WEAKNESS), Items.REDSTONE, makePotion.apply(Potions.LONG_WEAKNESS)));

        // Slowness
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.SLOWNESS), Items.REDSTONE, makePotion.apply(Potions.LONG_SLOWNESS)));
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.SLOWNESS), Items.GLOWSTONE_DUST, makePotion.apply(Potions.STRONG_SLOWNESS)));

        // Turtle Master
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.TURTLE_MASTER), Items.REDSTONE, makePotion.apply(Potions.LONG_TURTLE_MASTER)));
        builder.addRecipe(
                new CustomPotionMix(makePotion.apply(Potions.TURTLE_MASTER), Items.GLOWSTONE_DUST, makePotion.apply(Potions.STRONG_TURTLE_MASTER)));
    }

    /**
     * One brewing recipe, made of an input template, an ingredient item and an output template.
     * The fields are final and only read after construction; the output is handed out only as a
     * copy.
     */
    private static class CustomPotionMix implements IBrewingRecipe {
		private final ItemStack input;
		private final Item ingredient;
		private final ItemStack output;

		public CustomPotionMix(ItemStack input, Item ingredient, ItemStack output) {
			this.input = input;
			this.ingredient = ingredient;
			this.output = output;
		}

		@Override
		public boolean isInput(ItemStack inputStack) {
	        // The item check comes first, so a vanilla glass bottle holding the same potion is
	        // rejected before its contents are read.
	        if (!inputStack.is(this.input.getItem()))
	            return false;
	        
	        // get returns null when a stack has no potion-contents component. The next check turns
	        // that case into a non-match instead of a NullPointerException.
	        PotionContents inCont = inputStack.get(DataComponents.POTION_CONTENTS);
	        PotionContents targetCont = this.input.get(DataComponents.POTION_CONTENTS);	       
	        
	        if (inCont == null || targetCont == null) { // not potion content
	        	return false;
	        }
	        // Only the potion holders, each wrapped in an Optional, are compared. Any other data
	        // inside PotionContents is ignored, so a bottle with extra custom effects still counts
	        // as its base potion.
	        return inCont.potion().equals(targetCont.potion()); // Only if same potion type
		}

		@Override
		public boolean isIngredient(ItemStack ingredientStack) {
			// Only the item type matters here. Stack count and other components on the ingredient
			// never affect the match.
			return ingredientStack.is(this.ingredient);
		}

		@Override
		public ItemStack getOutput(ItemStack inputStack, ItemStack ingredientStack) {
			// Both checks are repeated so that a call with stacks that don't match this recipe
			// returns ItemStack.EMPTY and not the output.
			if (isInput(inputStack) && isIngredient(ingredientStack)) {
	            // The copy keeps the template unchanged. If the stored stack itself were returned,
	            // every later brew from this recipe would share one mutable instance with whatever
	            // slot received it.
	            return this.output.copy();
	        }
	        return ItemStack.EMPTY;
		}
	}
}
