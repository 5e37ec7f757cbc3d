/*
 * Adapts a shared AlchemyRecipeDisplay to an REI basic display in the eternaltears alchemy
 * category.
 */
package com.daldezo.eternaltears.integration.rei;

import com.daldezo.eternaltears.integration.AlchemyRecipeDisplay;

import java.util.Optional;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.util.EntryIngredients;

public final class AlchemyReiDisplay extends BasicDisplay {
    public static final CategoryIdentifier<AlchemyReiDisplay> CATEGORY = CategoryIdentifier.of("eternaltears", "alchemy");

    public AlchemyReiDisplay(AlchemyRecipeDisplay display) {
        // Each input slot becomes one ingredient that cycles through its stacks, each output
        // becomes a single-entry ingredient, and the recipe id is kept as the display's location.
        super(display.inputs().stream().map(EntryIngredients::ofItemStacks).toList(),
                display.outputs().stream().map(EntryIngredients::of).toList(),
                Optional.of(display.id()));
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return CATEGORY;
    }
}
