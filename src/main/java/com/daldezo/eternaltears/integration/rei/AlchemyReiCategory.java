/*
 * Mirrors the JEI alchemy category for REI, building the same 170 by 60 layout as a list of
 * widgets. REI calls setupDisplay with the screen bounds for one display, and every position is
 * offset from those bounds. Each slot sits one pixel further right and down than its JEI
 * counterpart. The title reuses the JEI translation key.
 */
package com.daldezo.eternaltears.integration.rei;

import com.daldezo.eternaltears.block.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.network.chat.Component;

public final class AlchemyReiCategory implements DisplayCategory<AlchemyReiDisplay> {
    @Override
    public CategoryIdentifier<? extends AlchemyReiDisplay> getCategoryIdentifier() {
        return AlchemyReiDisplay.CATEGORY;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.eternaltears.alchemy");
    }

    @Override
    public Renderer getIcon() {
        return EntryStacks.of(ModBlocks.ALCHEMICAL_CAULDRON.get());
    }

    @Override
    public int getDisplayWidth(AlchemyReiDisplay display) {
        return 170;
    }

    @Override
    public int getDisplayHeight() {
        return 60;
    }

    @Override
    public List<Widget> setupDisplay(AlchemyReiDisplay display, Rectangle bounds) {
        List<Widget> widgets = new ArrayList<>();
        // The recipe base goes first in the list so the slots and arrow added after it draw over
        // it.
        widgets.add(Widgets.createRecipeBase(bounds));

        int inputCount = display.getInputEntries().size();
        // This uses the same wrapping as the JEI layout: five or fewer inputs in one row,
        // otherwise rows of four. Zero inputs leave the loop empty, so the zero column count is
        // never used.
        int columnCount = inputCount > 5 ? 4 : inputCount;
        for (int index = 0; index < inputCount; index++) {
            int column = index % columnCount;
            int row = index / columnCount;
            int x = bounds.x + 5 + column * 20;
            // For example, with 6 inputs, row 0 sits at bounds.y + 10, and the sixth input (index
            // 5) lands at column 1, row 1, at x + 25, y + 30.
            int y = bounds.y + (inputCount > 5 ? 10 + row * 20 : 22);
            widgets.add(Widgets.createSlot(new Point(x, y))
                    .entries(display.getInputEntries().get(index))
                    .markInput());
        }
        widgets.add(Widgets.createArrow(new Point(bounds.x + 121, bounds.y + 21)));
        for (int index = 0; index < display.getOutputEntries().size(); index++) {
            // Outputs stack from bounds.y + 2 in steps of 20 at the right edge, in list order.
            widgets.add(Widgets.createSlot(new Point(bounds.x + 150, bounds.y + 2 + index * 20))
                    .entries(display.getOutputEntries().get(index))
                    .markOutput());
        }
        return widgets;
    }
}
