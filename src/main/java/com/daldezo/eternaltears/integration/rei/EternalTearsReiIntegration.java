/*
 * Registers the alchemy category with REI on the client and names the same four workstations as
 * the JEI plugin. It wraps each display from AlchemyRecipeDisplays in an AlchemyReiDisplay before
 * adding it. Category and workstations are keyed on AlchemyReiDisplay.CATEGORY.
 */
package com.daldezo.eternaltears.integration.rei;

import com.daldezo.eternaltears.block.ModBlocks;
import com.daldezo.eternaltears.integration.AlchemyRecipeDisplays;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.util.EntryStacks;
import me.shedaniel.rei.forge.REIPluginClient;

import net.minecraft.world.item.Items;

@REIPluginClient
public final class EternalTearsReiIntegration implements REIClientPlugin {
    @Override
    public void registerCategories(CategoryRegistry registry) {
        registry.add(new AlchemyReiCategory());
        registry.addWorkstations(
                AlchemyReiDisplay.CATEGORY,
                EntryStacks.of(ModBlocks.ALCHEMICAL_CAULDRON.get()),
                EntryStacks.of(ModBlocks.POTION_CAULDRON.get()),
                EntryStacks.of(ModBlocks.POTION_BREW_KEG.get()),
                EntryStacks.of(Items.CRAFTING_TABLE)
        );
    }

    @Override
    public void registerDisplays(DisplayRegistry registry) {
        // The same shared source feeds the JEI plugin, so both viewers list the same recipes, one
        // REI display per shared display.
        AlchemyRecipeDisplays.createDisplays().stream()
                .map(AlchemyReiDisplay::new)
                .forEach(registry::add);
    }
}
