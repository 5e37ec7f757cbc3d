/*
 * Connects the alchemy recipes to JEI, which finds this plugin through its annotation. JEI
 * registers the category first, then feeds it the displays built by AlchemyRecipeDisplays, and
 * lists the items that lead to those recipes. Every registration step keys on
 * AlchemyJeiCategory.TYPE, so category, recipes and catalysts must all share that one type.
 */
package com.daldezo.eternaltears.integration.jei;

import com.daldezo.eternaltears.block.ModBlocks;
import com.daldezo.eternaltears.integration.AlchemyRecipeDisplays;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

@JeiPlugin
public final class EternalTearsJeiIntegration implements IModPlugin {
    private static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("eternaltears", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new AlchemyJeiCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addRecipes(AlchemyJeiCategory.TYPE, AlchemyRecipeDisplays.createDisplays());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Each of these four items, shown as a catalyst, leads to the alchemy recipes when its
        // uses are looked up.
        registration.addRecipeCatalysts(
                AlchemyJeiCategory.TYPE,
                ModBlocks.ALCHEMICAL_CAULDRON.get(),
                ModBlocks.POTION_CAULDRON.get(),
                ModBlocks.POTION_BREW_KEG.get(),
                Items.CRAFTING_TABLE
        );
    }
}
