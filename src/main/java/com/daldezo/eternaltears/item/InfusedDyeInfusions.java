/*
 * Ties each dye colour to one potion effect and a glint colour, then answers lookups from a dye
 * plus potion, from a potion alone, or from an item stack. The three static tables are built at
 * class load in declaration order: the effect index and the soaked-book colour table are both
 * derived from RULES, so RULES must stay declared first. Colour lookups return -1 when nothing
 * matches, and colorForRgb and rule return null. Rule.result turns a matched rule into the glowing
 * infused dye stack.
 */
package com.daldezo.eternaltears.item;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.neoforge.registries.DeferredItem;

public final class InfusedDyeInfusions {

    private static final Map<DyeColor, Rule> RULES = createRules();
    private static final Map<Holder<MobEffect>, Rule> RULES_BY_EFFECT = createRulesByEffect();
    private static final Map<Holder<MobEffect>, Integer> SOAKED_BOOK_GLINT_COLORS = createSoakedBookGlintColors();

    public static Optional<Rule> find(ItemStack dyeStack, ItemStack potionStack) {
        PotionContents contents = potionStack.get(DataComponents.POTION_CONTENTS);
        return contents == null ? Optional.empty() : find(dyeStack, contents);
    }

    /**
     * Matches only when the stack is a dye, its colour has a rule, and the potion carries that
     * rule's exact effect; for example, red dye with a potion containing HEAL yields the RED rule.
     */
    public static Optional<Rule> find(ItemStack dyeStack, PotionContents contents) {
        if (!(dyeStack.getItem() instanceof DyeItem dye)) {
            return Optional.empty();
        }

        Rule rule = RULES.get(dye.getDyeColor());
        if (rule == null) {
            return Optional.empty();
        }

        for (MobEffectInstance effect : contents.getAllEffects()) {
            if (effect.getEffect().equals(rule.effect())) {
                return Optional.of(rule);
            }
        }
        return Optional.empty();
    }

    /**
     * Infused dye items report their own colour directly; other stacks are matched against the
     * registered infused dye items by identity.
     */
    public static int glintColor(ItemStack stack) {
        if (stack.getItem() instanceof InfusedDyeItem dye) {
            Rule rule = RULES.get(dye.color());
            if (rule != null) {
                return rule.glintColor();
            }
        }
        for (Map.Entry<DyeColor, DeferredItem<InfusedDyeItem>> entry : ModItems.INFUSED_DYES.entrySet()) {
            if (stack.is(entry.getValue().get())) {
                Rule rule = RULES.get(entry.getKey());
                return rule == null ? -1 : rule.glintColor();
            }
        }
        return -1;
    }

    /**
     * Returns the rule for the first effect in the potion's effect order that has one, so a potion
     * with several ruled effects resolves by that order.
     */
    public static Optional<Rule> find(PotionContents contents) {
        for (MobEffectInstance effect : contents.getAllEffects()) {
            Rule rule = RULES_BY_EFFECT.get(effect.getEffect());
            if (rule != null) {
                return Optional.of(rule);
            }
        }
        return Optional.empty();
    }

    public static int glintColor(PotionContents contents) {
        return find(contents).map(Rule::glintColor).orElse(-1);
    }

    /**
     * Soaked books use their own palette, falling back to the dye-based colour and then to -1.
     */
    public static int soakedBookGlintColor(PotionContents contents) {
        // Slowness takes priority over any other effect in the potion
        for (MobEffectInstance effect : contents.getAllEffects()) {
            if (effect.getEffect().equals(MobEffects.MOVEMENT_SLOWDOWN)) {
                return SOAKED_BOOK_GLINT_COLORS.get(MobEffects.MOVEMENT_SLOWDOWN);
            }
        }

        for (MobEffectInstance effect : contents.getAllEffects()) {
            Integer color = SOAKED_BOOK_GLINT_COLORS.get(effect.getEffect());
            if (color != null) {
                return color;
            }
        }
        return glintColor(contents);
    }

    public static Map<DyeColor, Rule> rules() {
        return RULES;
    }

    /**
     * Set.copyOf removes duplicates, so the shared soft white counts once.
     */
    public static Set<Integer> soakedBookGlintColors() {
        return Set.copyOf(SOAKED_BOOK_GLINT_COLORS.values());
    }

    private static Map<DyeColor, Rule> createRules() {
        Map<DyeColor, Rule> rules = new EnumMap<>(DyeColor.class);
        put(rules, DyeColor.WHITE, MobEffects.SLOW_FALLING);
        put(rules, DyeColor.ORANGE, MobEffects.FIRE_RESISTANCE);
        put(rules, DyeColor.MAGENTA, MobEffects.HARM);
        put(rules, DyeColor.LIGHT_BLUE, MobEffects.MOVEMENT_SPEED);
        put(rules, DyeColor.YELLOW, MobEffects.NIGHT_VISION);
        put(rules, DyeColor.LIME, MobEffects.JUMP);
        put(rules, DyeColor.PINK, MobEffects.REGENERATION);
        put(rules, DyeColor.GRAY, MobEffects.MOVEMENT_SLOWDOWN);
        put(rules, DyeColor.LIGHT_GRAY, MobEffects.INVISIBILITY);
        put(rules, DyeColor.CYAN, MobEffects.WATER_BREATHING);
        put(rules, DyeColor.PURPLE, MobEffects.DAMAGE_RESISTANCE);
        put(rules, DyeColor.BLUE, MobEffects.LUCK);
        put(rules, DyeColor.BROWN, MobEffects.DAMAGE_BOOST);
        put(rules, DyeColor.GREEN, MobEffects.POISON);
        put(rules, DyeColor.RED, MobEffects.HEAL);
        put(rules, DyeColor.BLACK, MobEffects.WEAKNESS);
        return Map.copyOf(rules);
    }

    private static Map<Holder<MobEffect>, Rule> createRulesByEffect() {
        Map<Holder<MobEffect>, Rule> rulesByEffect = new HashMap<>();
        for (DyeColor color : DyeColor.values()) {
            Rule rule = RULES.get(color);
            if (rule != null) {
                rulesByEffect.put(rule.effect(), rule);
            }
        }
        return Map.copyOf(rulesByEffect);
    }

    /**
     * Starts from each rule's dye colour, then overrides seven effects with book-specific colours;
     * later puts replace earlier ones for the same effect.
     */
    private static Map<Holder<MobEffect>, Integer> createSoakedBookGlintColors() {
        Map<Holder<MobEffect>, Integer> colors = new HashMap<>();
        for (Rule rule : RULES.values()) {
            colors.put(rule.effect(), rule.glintColor());
        }
        int softWhite = 0xA8A8A8;
        colors.put(MobEffects.SLOW_FALLING, softWhite);
        colors.put(MobEffects.INVISIBILITY, softWhite);
        colors.put(MobEffects.POISON, dyeRgb(DyeColor.LIME));
        colors.put(MobEffects.MOVEMENT_SLOWDOWN, 0x164CFF);
        colors.put(MobEffects.WATER_BREATHING, 0x00FFFF);
        colors.put(MobEffects.DAMAGE_BOOST, dyeRgb(DyeColor.YELLOW));
        colors.put(MobEffects.WEAKNESS, 0x000000);
        return Map.copyOf(colors);
    }

    private static int dyeRgb(DyeColor color) {
        // Masks off the top byte so only 24-bit RGB remains, for example 0xFFAABBCC becomes
        // 0xAABBCC.
        return color.getTextureDiffuseColor() & 0x00FFFFFF;
    }

    /**
     * The glint colour is the dye's diffuse colour with its top byte cleared, matching the form
     * colorForRgb compares against.
     */
    private static void put(Map<DyeColor, Rule> rules, DyeColor color, Holder<MobEffect> effect) {
        rules.put(color, new Rule(color, effect, color.getTextureDiffuseColor() & 0x00FFFFFF));
    }

    public record Rule(DyeColor color, Holder<MobEffect> effect, int glintColor) {
        /**
         * Requires an infused dye registered for this colour; the stamped glint colour and forced
         * glint override make the stack render in the rule's colour.
         */
        public ItemStack result() {
            ItemStack result = new ItemStack(ModItems.INFUSED_DYES.get(color).get());
            result.set(ModDataComponents.CUSTOM_GLINT_COLOR.get(), glintColor);
            result.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
            return result;
        }
    }

    public static Rule rule(DyeColor color) {
        return RULES.get(color);
    }

    public static DyeColor colorForRgb(int rgb) {
        // Clearing the top byte lets an ARGB value such as 0xFF123456 match the stored 0x123456.
        int normalized = rgb & 0xFFFFFF;
        for (Rule rule : RULES.values()) {
            if (rule.glintColor() == normalized) {
                return rule.color();
            }
        }
        return null;
    }

    private InfusedDyeInfusions() {
    }
}
