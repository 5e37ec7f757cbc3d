/*
 * Describes for JEI how an alchemy recipe display is shown: a 170 by 60 panel with input slots on
 * the left, an arrow drawn in the middle and output slots stacked in a column on the right. The
 * plugin builds one instance with JEI's GUI helper. JEI then calls setRecipe to place the slots
 * and draw each frame to paint the arrow. The recipe id serves as the registry name.
 */
package com.daldezo.eternaltears.integration.jei;

import com.daldezo.eternaltears.block.ModBlocks;
import com.daldezo.eternaltears.integration.AlchemyRecipeDisplay;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class AlchemyJeiCategory implements IRecipeCategory<AlchemyRecipeDisplay> {
    /**
     * Shared key that ties this category to the recipes and catalysts the plugin registers for it.
     */
    public static final RecipeType<AlchemyRecipeDisplay> TYPE =
            RecipeType.create("eternaltears", "alchemy", AlchemyRecipeDisplay.class);

    private final IDrawable icon;
    private final IDrawable arrow;

    public AlchemyJeiCategory(IGuiHelper guiHelper) {
        this.icon = guiHelper.createDrawableItemLike(ModBlocks.ALCHEMICAL_CAULDRON.get());
        this.arrow = guiHelper.getRecipeArrow();
    }

    @Override
    public RecipeType<AlchemyRecipeDisplay> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.eternaltears.alchemy");
    }

    @Override
    public int getWidth() {
        return 170;
    }

    @Override
    public int getHeight() {
        return 60;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AlchemyRecipeDisplay recipe, IFocusGroup focuses) {
        int inputCount = recipe.inputs().size();
        // Five or fewer inputs share one row, one column each, and six or more wrap into rows of
        // four; for example, 7 inputs fill columns 0 to 3 on row 0 and 0 to 2 on row 1. With zero
        // inputs the loop never runs, so the zero column count is never divided by.
        int columnCount = inputCount > 5 ? 4 : inputCount;
        for (int index = 0; index < recipe.inputs().size(); index++) {
            int column = index % columnCount;
            int row = index / columnCount;
            int x = 4 + column * 20;
            // A single row sits at y 21, while wrapped rows start at 9 and step by 20, so 7 inputs
            // sit at y 9 and y 29.
            int y = inputCount > 5 ? 9 + row * 20 : 21;
            builder.addInputSlot(x, y)
                    .addItemStacks(recipe.inputs().get(index));
        }
        for (int index = 0; index < recipe.outputs().size(); index++) {
            // Outputs stack downward from y 1 in steps of 20 at x 150, so three outputs land at y
            // 1, 21 and 41.
            builder.addOutputSlot(150, 1 + index * 20)
                    .addItemStack(recipe.outputs().get(index));
        }
    }

    @Override
    public void draw(AlchemyRecipeDisplay recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // The arrow sits between the input block and the output column, level with a single input
        // row.
        arrow.draw(guiGraphics, 121, 20);
    }

    @Override
    public ResourceLocation getRegistryName(AlchemyRecipeDisplay recipe) {
        return recipe.id();
    }
}
