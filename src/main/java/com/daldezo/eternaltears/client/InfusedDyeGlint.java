/*
 * Works out a per-stack RGB glint tint and strength, and gives item rendering a vertex consumer
 * that draws a tinted glint layer together with the stack's normal geometry. Both buffer methods
 * call color first. When it returns -1 they hand off to the vanilla foil buffers unchanged.
 * Otherwise intensity picks the strength, and a glint render type is chosen for the rendering path
 * and paired with the base buffer.
 */
package com.daldezo.eternaltears.client;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexMultiConsumer;
import com.daldezo.eternaltears.item.InfusedDyeInfusions;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.SoakedBookItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;

public final class InfusedDyeGlint {
    /** Quieter glint strength used for every soaked book. */
    static final float SOAKED_BOOK_GLINT_INTENSITY = 0.68f;

    /** Quieter glint strength used for the yellow glint color. */
    private static final float YELLOW_ITEM_GLINT_INTENSITY = 0.8f;

    /**
     * The alpha byte is masked off so this constant compares equal to colors masked the same way
     * in intensity.
     */
    private static final int YELLOW_GLINT_COLOR = DyeColor.YELLOW.getTextureDiffuseColor() & 0xFFFFFF;

    public static boolean hasCustomGlint(ItemStack stack) {
        // Every real color is masked to its low 24 bits and so is never negative, which leaves -1
        // as the only "no glint" result.
        return color(stack) >= 0;
    }

    /**
     * The stored color wins, then the infused dye color, then a soaked book's potion contents.
     * Returns -1 when the stack has no custom glint.
     */
    public static int color(ItemStack stack) {
        Integer stored = stack.get(ModDataComponents.CUSTOM_GLINT_COLOR.get());
        if (stored != null) {
            // Masking keeps only RGB, so a stored ARGB value such as 0xFF3C44AA becomes 0x3C44AA.
            // That is non-negative and cannot collide with the -1 sentinel.
            return stored & 0xFFFFFF;
        }
        int fromDye = InfusedDyeInfusions.glintColor(stack);
        if (fromDye >= 0) {
            return fromDye;
        }
        if (stack.getItem() instanceof SoakedBookItem) {
            PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
            // A soaked book with no potion contents falls through to -1 and renders with the
            // vanilla glint.
            return contents == null ? -1 : InfusedDyeInfusions.soakedBookGlintColor(contents);
        }
        return -1;
    }

    private static float intensity(ItemStack stack, int color) {
        // This check runs before the yellow test, so a yellow soaked book still gets 0.68 rather
        // than 0.8.
        if (stack.getItem() instanceof SoakedBookItem) {
            return SOAKED_BOOK_GLINT_INTENSITY;
        }
        return (color & 0xFFFFFF) == YELLOW_GLINT_COLOR ? YELLOW_ITEM_GLINT_INTENSITY : 1.0f;
    }

    /** Colored overlay multi-consumer, or vanilla's foil buffer when the stack has no custom glint. */
    public static VertexConsumer foilBuffer(MultiBufferSource buffers, RenderType baseType,
            boolean itemGlint, boolean hasFoil, ItemStack stack) {
        int color = color(stack);
        if (color < 0) {
            return ItemRenderer.getFoilBuffer(buffers, baseType, itemGlint, hasFoil);
        }
        VertexConsumer base = buffers.getBuffer(baseType);
        float intensity = intensity(stack, color);
        // The translucent item sheet uses the translucent glint type only while shader
        // transparency is on. In every other case itemGlint chooses between the item and entity
        // variants.
        RenderType glint = Minecraft.useShaderTransparency() && baseType == Sheets.translucentItemSheet()
                ? ColoredGlintRenderTypes.translucent(color, intensity)
                : itemGlint ? ColoredGlintRenderTypes.item(color, intensity)
                        : ColoredGlintRenderTypes.entity(color, intensity);
        // Each vertex written to the returned consumer goes to both the glint buffer and the base
        // buffer, so one model pass draws both layers.
        return VertexMultiConsumer.create(buffers.getBuffer(glint), base);
    }

    /** Direct-buffer variant; the GUI display context gets its own glint render type. */
    public static VertexConsumer foilBufferDirect(MultiBufferSource buffers, RenderType baseType,
            boolean itemGlint, boolean hasFoil, ItemStack stack, ItemDisplayContext displayContext) {
        int color = color(stack);
        if (color < 0) {
            return ItemRenderer.getFoilBufferDirect(buffers, baseType, itemGlint, hasFoil);
        }
        VertexConsumer base = buffers.getBuffer(baseType);
        float intensity = intensity(stack, color);
        // Unlike foilBuffer, this path has no translucent-sheet case. Item glints in the GUI
        // display context use the gui type, and non-item glints use the direct entity type.
        RenderType glint = itemGlint
                ? displayContext == ItemDisplayContext.GUI
                        ? ColoredGlintRenderTypes.gui(color, intensity)
                        : ColoredGlintRenderTypes.item(color, intensity)
                : ColoredGlintRenderTypes.entityDirect(color, intensity);
        return VertexMultiConsumer.create(buffers.getBuffer(glint), base);
    }

    private InfusedDyeGlint() {}
}
