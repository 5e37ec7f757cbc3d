/*
 * Client tooltip line that draws an infused glint tooltip's text in its color, optionally outlined
 * in white. The line is a fixed 10 pixels tall. When outlined, it reports 2 extra pixels of width
 * to fit the one-pixel outline on each side.
 */
package com.daldezo.eternaltears.client;

import com.daldezo.eternaltears.item.InfusedGlintTooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

public final class ClientInfusedGlintTooltip implements ClientTooltipComponent {
    private final FormattedCharSequence text;
    private final int color;
    private final boolean outlined;

    public ClientInfusedGlintTooltip(InfusedGlintTooltip tooltip) {
        this.text = tooltip.text().getVisualOrderText();
        // The alpha byte is forced to 0xFF, so the stored RGB value is always drawn opaque.
        this.color = 0xFF000000 | tooltip.color();
        this.outlined = tooltip.outlined();
    }

    @Override
    public int getHeight() {
        return 10;
    }

    @Override
    public int getWidth(Font font) {
        return font.width(this.text) + (this.outlined ? 2 : 0);
    }

    @Override
    public void renderText(Font font, int x, int y, Matrix4f matrix, MultiBufferSource.BufferSource bufferSource) {
        if (this.outlined) {
            // When outlined, white copies of the text are drawn at the eight neighboring one-pixel
            // offsets, skipping the centre. The colored text is then drawn last on top of them.
            for (int offsetX = -1; offsetX <= 1; offsetX++) {
                for (int offsetY = -1; offsetY <= 1; offsetY++) {
                    if (offsetX != 0 || offsetY != 0) {
                        font.drawInBatch(this.text, x + offsetX, y + offsetY, 0xFFFFFFFF, false, matrix, bufferSource,
                                Font.DisplayMode.NORMAL, 0, 15728880);
                    }
                }
            }
        }

        // The drop shadow is used only when there is no outline, so an outlined line carries no
        // shadow.
        font.drawInBatch(this.text, x, y, this.color, !this.outlined, matrix, bufferSource, Font.DisplayMode.NORMAL, 0,
                15728880);
    }
}
