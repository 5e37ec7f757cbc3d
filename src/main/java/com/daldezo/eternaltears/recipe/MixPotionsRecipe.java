/*
 * Turns a pair of potions into one output stack: createMixedResult reduces each potion to a base
 * family, checks the fixed KEG_RECIPES list for a matching pair in either order, and builds that
 * recipe's result. When no recipe matches, it builds an unstable mixture carrying the effects of
 * both inputs. Each KegRecipe keeps its own copies of its effect instances and hands fresh copies
 * to every stack it creates, so no two stacks share a mutable MobEffectInstance. The recipe list
 * is also exposed as is, along with one sample stack per recipe.
 */
package com.daldezo.eternaltears.recipe;

import com.daldezo.eternaltears.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;

public final class MixPotionsRecipe {
    public record KegRecipe(String id, Holder<Potion> firstPotion, Holder<Potion> secondPotion, List<MobEffectInstance> effects, boolean dedicatedItem) {
        /**
         * Copies every incoming effect into a new unmodifiable list, so later changes to the
         * caller's list or its instances do not reach the recipe.
         */
        public KegRecipe {
            effects = effects.stream().map(MobEffectInstance::new).toList();
        }

        public ItemStack createResult() {
            ItemStack result = new ItemStack(dedicatedItem ? ModItems.GOLEM_ELIXIR.get() : ModItems.MIXED_POTION_BOTTLE.get());
            // Sets no base potion and no custom color, only custom effects. Copying again keeps
            // each created stack's effect instances separate from the recipe's own.
            result.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.empty(), Optional.empty(), copyEffects(effects)));
            if (!dedicatedItem) {
                // Generic bottles get a translated name for each recipe; for example, id berserker
                // gives the key item.eternaltears.mixed_potion.berserker. Italic is turned off
                // because custom names otherwise render in italic.
                result.set(DataComponents.CUSTOM_NAME, Component.translatable("item.eternaltears.mixed_potion." + id)
                        .withStyle(style -> style.withItalic(false)));
            }
            return result;
        }

        /**
         * Matching ignores order: strength plus fire resistance and fire resistance plus strength
         * both match berserker.
         */
        private boolean matches(String firstFamily, String secondFamily) {
            String expectedFirst = baseFamily(firstPotion);
            String expectedSecond = baseFamily(secondPotion);
            return expectedFirst.equals(firstFamily) && expectedSecond.equals(secondFamily)
                    || expectedFirst.equals(secondFamily) && expectedSecond.equals(firstFamily);
        }
    }

    /**
     * Durations are in ticks, so 20 * 90 is 90 seconds and 20 * 45 is 45 seconds, and every listed
     * effect has amplifier 0 (level I). The golem entry takes its effects from the vanilla
     * potions' own definitions, first potion's effects first, and is the only dedicated item.
     */
    private static final List<KegRecipe> KEG_RECIPES = List.of(
            recipe("berserker", Potions.STRENGTH, Potions.FIRE_RESISTANCE, List.of(
                    new MobEffectInstance(MobEffects.DAMAGE_BOOST, 20 * 90, 0),
                    new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 20 * 90, 0)
            )),
            recipe("diver_dash", Potions.SWIFTNESS, Potions.WATER_BREATHING, List.of(
                    new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20 * 90, 0),
                    new MobEffectInstance(MobEffects.WATER_BREATHING, 20 * 90, 0)
            )),
            recipe("phoenix", Potions.REGENERATION, Potions.FIRE_RESISTANCE, List.of(
                    new MobEffectInstance(MobEffects.REGENERATION, 20 * 45, 0),
                    new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 20 * 90, 0)
            )),
            recipe("deep_sight", Potions.NIGHT_VISION, Potions.WATER_BREATHING, List.of(
                    new MobEffectInstance(MobEffects.NIGHT_VISION, 20 * 90, 0),
                    new MobEffectInstance(MobEffects.WATER_BREATHING, 20 * 90, 0)
            )),
            recipe("feather", Potions.LEAPING, Potions.SLOW_FALLING, List.of(
                    new MobEffectInstance(MobEffects.JUMP, 20 * 90, 0),
                    new MobEffectInstance(MobEffects.SLOW_FALLING, 20 * 90, 0)
            )),
            recipe("runner", Potions.SWIFTNESS, Potions.LEAPING, List.of(
                    new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20 * 90, 0),
                    new MobEffectInstance(MobEffects.JUMP, 20 * 90, 0)
            )),
            new KegRecipe("golem", Potions.TURTLE_MASTER, Potions.STRENGTH,
                    combinedVanillaEffects(Potions.TURTLE_MASTER, Potions.STRENGTH), true)
    );

    private static KegRecipe recipe(String id, Holder<Potion> first, Holder<Potion> second, List<MobEffectInstance> effects) {
        return new KegRecipe(id, first, second, effects, false);
    }

    private static List<MobEffectInstance> combinedVanillaEffects(Holder<Potion> first, Holder<Potion> second) {
        List<MobEffectInstance> effects = new ArrayList<>();
        new PotionContents(first).getAllEffects().forEach(effect -> effects.add(new MobEffectInstance(effect)));
        new PotionContents(second).getAllEffects().forEach(effect -> effects.add(new MobEffectInstance(effect)));
        return effects;
    }

    private static List<MobEffectInstance> copyEffects(List<MobEffectInstance> effects) {
        return effects.stream().map(MobEffectInstance::new).toList();
    }

    /**
     * Strips a long_ or strong_ prefix from the registry path, so long_swiftness and
     * strong_swiftness both become swiftness and match recipes written with the plain potion. A
     * holder without a registry key gives an empty string.
     */
    private static String baseFamily(Holder<Potion> potion) {
        return potion.unwrapKey().map(key -> {
            String path = key.location().getPath();
            if (path.startsWith("long_")) return path.substring("long_".length());
            if (path.startsWith("strong_")) return path.substring("strong_".length());
            return path;
        }).orElse("");
    }

    /**
     * Recipes are tried in list order and the first match wins. With no match, the effects of both
     * inputs, first then second, are copied unchanged onto an unstable mixture with no base
     * potion.
     */
    public static ItemStack createMixedResult(PotionContents first, PotionContents second) {
        String firstFamily = first.potion().map(MixPotionsRecipe::baseFamily).orElse("");
        String secondFamily = second.potion().map(MixPotionsRecipe::baseFamily).orElse("");
        for (KegRecipe recipe : KEG_RECIPES) {
            if (recipe.matches(firstFamily, secondFamily)) return recipe.createResult();
        }

        List<MobEffectInstance> blend = new ArrayList<>();
        first.getAllEffects().forEach(effect -> blend.add(new MobEffectInstance(effect)));
        second.getAllEffects().forEach(effect -> blend.add(new MobEffectInstance(effect)));
        ItemStack unstable = new ItemStack(ModItems.UNSTABLE_POTION_MIXTURE.get());
        unstable.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.empty(), Optional.empty(), blend));
        return unstable;
    }

    public static List<KegRecipe> getKegRecipes() {
        return KEG_RECIPES;
    }

    /**
     * Builds a new stack for each recipe in list order, each with its own effect copies.
     */
    public static List<ItemStack> getAllMixedPotionStacks() {
        return KEG_RECIPES.stream().map(KegRecipe::createResult).toList();
    }

    /**
     * The class has only static members and cannot be instantiated.
     */
    private MixPotionsRecipe() {}
}
