// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;

// Drawing is a no-op; the pose stack, the text drawn and the last tooltip shown are kept.
public class GuiGraphics {
	private final Minecraft minecraft;
	/**
	 * The pose stack is kept but never applied to recorded text or positions.
	 */
	private final PoseStack pose = new PoseStack();
	private final List<String> drawnText = new ArrayList<>();
	private List<Component> tooltip = List.of();

	public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) { this.minecraft = minecraft; }

	public PoseStack pose() { return pose; }
	public List<Component> lastTooltip() { return tooltip; }
	public List<String> drawnText() { return drawnText; }
	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {}
	public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {}
	public void fill(int minX, int minY, int maxX, int maxY, int color) {}
	public void renderFakeItem(ItemStack stack, int x, int y) {}
	/**
	 * Scissor is ignored, so text drawn outside the region still lands in drawnText.
	 */
	public void enableScissor(int minX, int minY, int maxX, int maxY) {}
	public void disableScissor() {}
	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return drawString(font, text.getVisualOrderText(), x, y, color, dropShadow); }
	public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
		StringBuilder s = new StringBuilder();
		text.accept((i, style, cp) -> { s.appendCodePoint(cp); return true; });
		drawnText.add(s.toString());
		return x + font.width(text) + (dropShadow ? 1 : 0);
	}
	public void renderTooltip(Font font, Component text, int mouseX, int mouseY) { tooltip = List.of(text); }
	public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) { tooltip = List.copyOf(Screen.getTooltipFromItem(minecraft, stack)); }
}
