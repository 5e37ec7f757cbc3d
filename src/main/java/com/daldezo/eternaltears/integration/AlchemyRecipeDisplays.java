/*
 * Builds the list of recipe entries shown for the mod's alchemy crafting. Registered potions are
 * expanded into cauldron, large-bottle merge, cleansing, binding and dye entries, alongside keg
 * mixes, glove, lore-page and compass crafts. Each entry is an AlchemyRecipeDisplay with an id in
 * the eternaltears namespace, a list of input slots (each slot a list of accepted stacks) and a
 * list of outputs. The helpers at the bottom build ids, single-choice input slots and
 * potion-tagged stacks. createDisplays is the only public entry point and returns a new ArrayList
 * on each call.
 */
package com.daldezo.eternaltears.integration;

import com.daldezo.eternaltears.block.entity.PotionBrewKegBlockEntity;
import com.daldezo.eternaltears.item.InfusedDyeInfusions;
import com.daldezo.eternaltears.item.LoreBookPage;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;
import com.daldezo.eternaltears.item.MultisplashPotionItem;
import com.daldezo.eternaltears.recipe.MixPotionsRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;

public final class AlchemyRecipeDisplays {

    public static List<AlchemyRecipeDisplay> createDisplays() {
        List<AlchemyRecipeDisplay> displays = new ArrayList<>();
        // Potions whose registry path is "empty", in any namespace, are left out of every
        // per-potion entry below.
        List<Holder.Reference<Potion>> potions = BuiltInRegistries.POTION.holders()
                .filter(potion -> !potion.key().location().getPath().equals("empty"))
                .toList();

        // Entries are appended in this order, and the returned list keeps that order.
        addAlchemicalCauldronRecipes(displays, potions);
        addPotionBrewKegRecipes(displays);
        addLargeBottleRecipes(displays, potions);
        addBindingRecipes(displays, potions);
        addInfusedDyeRecipes(displays, potions);
        addOtherCustomCraftingRecipes(displays, potions);
        return displays;
    }

    private static void addAlchemicalCauldronRecipes(List<AlchemyRecipeDisplay> displays, List<Holder.Reference<Potion>> potions) {
        for (Holder.Reference<Potion> potion : potions) {
            ItemStack input = PotionContents.createItemStack(Items.POTION, potion);
            // potionStack replaces the default instance's potion contents with this potion.
            ItemStack output = potionStack(ModItems.LARGE_POTION_BOTTLE.get().getDefaultInstance(), potion);
            // Ids come from path(), so minecraft:swiftness gives
            // "cauldron/large_minecraft_swiftness".
            displays.add(recipe("cauldron/large_" + path(potion),
                    inputs(input, new ItemStack(ModItems.EMPTY_TEARS_BOTTLE.get()), new ItemStack(ModItems.OBSIDIAN_DUST.get())),
                    outputs(output, new ItemStack(ModItems.UNSTABLE_DUST.get(), 4), new ItemStack(ModItems.INVERT_SLIMEBALL.get(), 2))));

            PotionContents contents = new PotionContents(potion);
            // Only potions accepted by isAllowedPotion get the extra charged multisplash entry.
            if (MultisplashPotionItem.isAllowedPotion(contents)) {
                ItemStack charged = potionStack(new ItemStack(ModItems.CHARGED_MULTISPLASH_POTION.get()), potion);
                // The same 5 uses are set on the charged stacks in the binding entries, so both
                // displays show identical stacks.
                charged.set(ModDataComponents.EXPLOSION_VIAL_USES.get(), 5);
                displays.add(recipe("cauldron/charged_" + path(potion),
                        inputs(PotionContents.createItemStack(Items.SPLASH_POTION, potion),
                                new ItemStack(ModItems.MULTISPLASH_POTION.get()),
                                new ItemStack(ModItems.OBSIDIAN_DUST.get())),
                        outputs(charged, new ItemStack(ModItems.UNSTABLE_DUST.get(), 4),
                                new ItemStack(ModItems.INVERT_SLIMEBALL.get(), 2))));
            }
        }
    }

    private static void addLargeBottleRecipes(List<AlchemyRecipeDisplay> displays, List<Holder.Reference<Potion>> potions) {
        for (Holder.Reference<Potion> potion : potions) {
            ItemStack halfA = potionStack(new ItemStack(ModItems.LARGE_POTION_BOTTLE.get()), potion);
            // Two stacks with DAMAGE 1 are shown merging into one stack of the same potion with no
            // DAMAGE set.
            halfA.set(DataComponents.DAMAGE, 1);
            // The stack is copied so each input slot holds its own stack.
            ItemStack halfB = halfA.copy();
            ItemStack full = potionStack(new ItemStack(ModItems.LARGE_POTION_BOTTLE.get()), potion);
            displays.add(recipe("merge/" + path(potion), inputs(halfA, halfB), outputs(full)));

            ItemStack cleanInput = PotionContents.createItemStack(Items.POTION, potion);
            // Cleansing a regular potion gives a water potion; the large bottle below is cleansed
            // the same way into a large water bottle.
            displays.add(cleanse("cleanse/potion_" + path(potion), cleanInput,
                    PotionContents.createItemStack(Items.POTION, Potions.WATER)));

            ItemStack largeInput = potionStack(new ItemStack(ModItems.LARGE_POTION_BOTTLE.get()), potion);
            ItemStack largeWater = potionStack(new ItemStack(ModItems.LARGE_POTION_BOTTLE.get()), Potions.WATER);
            displays.add(cleanse("cleanse/large_" + path(potion), largeInput, largeWater));
        }
    }

    private static void addPotionBrewKegRecipes(List<AlchemyRecipeDisplay> displays) {
        for (MixPotionsRecipe.KegRecipe kegRecipe : MixPotionsRecipe.getKegRecipes()) {
            ItemStack first = PotionContents.createItemStack(Items.POTION, kegRecipe.firstPotion());
            // Counts come from the keg's constants, so the display shows the actual batch amounts
            // of inputs, dust and results.
            first.setCount(PotionBrewKegBlockEntity.POTIONS_PER_TYPE);
            ItemStack second = PotionContents.createItemStack(Items.POTION, kegRecipe.secondPotion());
            second.setCount(PotionBrewKegBlockEntity.POTIONS_PER_TYPE);
            ItemStack dust = new ItemStack(ModItems.UNSTABLE_DUST.get(), PotionBrewKegBlockEntity.REQUIRED_DUST);
            ItemStack result = kegRecipe.createResult();
            result.setCount(PotionBrewKegBlockEntity.RESULT_BATCH_SIZE);
            displays.add(recipe("keg/" + kegRecipe.id(), inputs(first, second, dust), outputs(result)));

            // A second result stack is used so the cleanse input is not the batch-sized stack
            // above.
            ItemStack singleResult = kegRecipe.createResult();
            // Only the item is kept; the cleansed stack gets water contents and none of the
            // result's other components.
            ItemStack cleansed = new ItemStack(singleResult.getItem());
            cleansed.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.WATER));
            displays.add(cleanse("cleanse/elixir_" + kegRecipe.id(), singleResult, cleansed));
        }
    }

    private static void addBindingRecipes(List<AlchemyRecipeDisplay> displays, List<Holder.Reference<Potion>> potions) {
        for (Holder.Reference<Potion> potion : potions) {
            // Potions rejected by isAllowedPotion get no binding entry, matching the charged
            // entries in the cauldron section.
            if (!MultisplashPotionItem.isAllowedPotion(new PotionContents(potion))) {
                continue;
            }
            ItemStack charged = potionStack(new ItemStack(ModItems.CHARGED_MULTISPLASH_POTION.get()), potion);
            charged.set(ModDataComponents.EXPLOSION_VIAL_USES.get(), 5);
            ItemStack bound = potionStack(new ItemStack(ModItems.BOUND_MULTISPLASH_POTION.get()), potion);
            bound.set(ModDataComponents.EXPLOSION_VIAL_USES.get(), 5);
            // The glint is forced on so the bound output looks different from the charged input.
            bound.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
            displays.add(recipe("bind/" + path(potion), inputs(charged, new ItemStack(ModItems.INVERT_SLIMEBALL.get())), outputs(bound)));
        }

        // The smoke flask binding is added once, outside the per-potion loop.
        displays.add(recipe("bind/smoke_flask",
                inputs(new ItemStack(ModItems.SMOKE_FLASK.get()), new ItemStack(ModItems.INVERT_SLIMEBALL.get())),
                outputs(new ItemStack(ModItems.BOUND_SMOKE_FLASK.get()))));
    }

    private static void addInfusedDyeRecipes(List<AlchemyRecipeDisplay> displays, List<Holder.Reference<Potion>> potions) {
        for (InfusedDyeInfusions.Rule rule : InfusedDyeInfusions.rules().values()) {
            // For each rule, the first potion in registry order with the rule's effect is used as
            // the example input. Rules that no potion matches get no entry at all.
            potions.stream()
                    .filter(potion -> potion.value().getEffects().stream().anyMatch(effect -> effect.getEffect().equals(rule.effect())))
                    .findFirst()
                    .ifPresent(potion -> displays.add(recipe("infused_dye/" + rule.color().getName(),
                            inputs(new ItemStack(DyeItem.byColor(rule.color())),
                                    PotionContents.createItemStack(Items.POTION, potion)),
                            outputs(rule.result()))));
        }
    }

    private static void addOtherCustomCraftingRecipes(List<AlchemyRecipeDisplay> displays, List<Holder.Reference<Potion>> potions) {
        // Only potions in the minecraft namespace fill the glove's potion slot, shown as one slot
        // with many choices.
        List<ItemStack> potionChoices = potions.stream()
                .filter(potion -> potion.key().location().getNamespace().equals("minecraft"))
                .map(potion -> PotionContents.createItemStack(Items.POTION, potion))
                .toList();

        // Built directly rather than through recipe() because one slot lists several choices; the
        // seven slots keep this exact order.
        displays.add(new AlchemyRecipeDisplay(id("craft/alchemical_glove"),
                List.of(
                        List.of(new ItemStack(Items.LEATHER)),
                        List.of(new ItemStack(Items.LEATHER)),
                        potionChoices,
                        List.of(new ItemStack(Items.LEATHER)),
                        List.of(new ItemStack(Items.GOLD_INGOT)),
                        List.of(new ItemStack(Items.LEATHER)),
                        List.of(new ItemStack(Items.GOLD_INGOT))),
                outputs(new ItemStack(ModItems.ALCHEMICAL_GLOVE.get()))));

        for (LoreBookPage page : LoreBookPage.values()) {
            ItemStack output = new ItemStack(ModItems.LORE_BOOK.get());
            // Diary pages set the diary page count to 1. Other pages set the page mask and use the
            // page's ordinal as the last page.
            if (page.category() == LoreBookPage.Category.DIARY) {
                output.set(ModDataComponents.LORE_BOOK_DIARY_PAGES.get(), 1);
            } else {
                output.set(ModDataComponents.LORE_BOOK_PAGES.get(), page.mask());
                output.set(ModDataComponents.LORE_BOOK_LAST_PAGE.get(), page.ordinal());
            }
            displays.add(recipe("craft/lore_page_" + page.pageId(),
                    inputs(new ItemStack(ModItems.LORE_BOOK.get()), new ItemStack(ModItems.LORE_BOOK_PAGES.get(page).get())),
                    outputs(output)));
        }

        addCompassRecipe(displays, new ItemStack(Items.OBSIDIAN), "obsidian", "obsidian");
        addCompassRecipe(displays, new ItemStack(Items.CRYING_OBSIDIAN), "crying_obsidian", "crying_obsidian");
        // Every block in the flowers tag gets a compass entry. For minecraft:poppy, the target is
        // "flower:minecraft:poppy" and the id suffix is "flower_minecraft_poppy".
        BuiltInRegistries.BLOCK.entrySet().stream()
                .filter(entry -> entry.getValue().defaultBlockState().is(BlockTags.FLOWERS))
                .filter(entry -> entry.getValue().asItem() != Items.AIR)
                .forEach(entry -> addCompassRecipe(displays, new ItemStack(entry.getValue()),
                        "flower:" + entry.getKey().location(),
                        "flower_" + entry.getKey().location().getNamespace() + "_" + entry.getKey().location().getPath()));
    }

    private static void addCompassRecipe(List<AlchemyRecipeDisplay> displays, ItemStack target, String targetComponent, String idSuffix) {
        ItemStack output = new ItemStack(ModItems.ALCHEMICAL_COMPASS.get());
        // The target string is stored on the output compass exactly as passed in.
        output.set(ModDataComponents.ALCHEMICAL_COMPASS_TARGET.get(), targetComponent);
        displays.add(recipe("craft/compass_" + idSuffix,
                inputs(new ItemStack(ModItems.ALCHEMICAL_COMPASS.get()), target),
                outputs(output)));
    }

    private static AlchemyRecipeDisplay cleanse(String path, ItemStack input, ItemStack output) {
        // Every cleanse entry takes the given input plus one invert slimeball.
        return recipe(path, inputs(input, new ItemStack(ModItems.INVERT_SLIMEBALL.get())), outputs(output));
    }

    /**
     * Mutates the given stack and returns that same stack; it makes no copy.
     */
    private static ItemStack potionStack(ItemStack stack, Holder<Potion> potion) {
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        return stack;
    }

    private static String path(Holder.Reference<Potion> potion) {
        // Joining namespace and path keeps ids distinct for potions that share a path in different
        // namespaces.
        return potion.key().location().getNamespace() + "_" + potion.key().location().getPath();
    }

    private static AlchemyRecipeDisplay recipe(String path, List<List<ItemStack>> inputs, List<ItemStack> outputs) {
        return new AlchemyRecipeDisplay(id(path), inputs, outputs);
    }

    private static List<List<ItemStack>> inputs(ItemStack... stacks) {
        // Each stack becomes its own one-choice slot, in argument order.
        List<List<ItemStack>> inputs = new ArrayList<>(stacks.length);
        for (ItemStack stack : stacks) {
            inputs.add(List.of(stack));
        }
        return inputs;
    }

    private static List<ItemStack> outputs(ItemStack... stacks) {
        // List.of gives an immutable list and throws if any stack is null.
        return List.of(stacks);
    }

    private static ResourceLocation id(String path) {
        // Every display id is placed in the eternaltears namespace.
        return ResourceLocation.fromNamespaceAndPath("eternaltears", path);
    }

    private AlchemyRecipeDisplays() {
    }
}
