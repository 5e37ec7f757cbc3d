// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	private final Minecraft minecraft;
	private final MultiBufferSource.BufferSource bufferSource;
	private final PoseStack pose = new PoseStack();
	private int drawCalls;
	private int scissorDepth;
	private List<Component> tooltip = List.of();

	public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
		this.minecraft = minecraft; this.bufferSource = bufferSource;
	}

	public PoseStack pose() { return pose; }
	public MultiBufferSource.BufferSource bufferSource() { return bufferSource; }
	public int drawCalls() { return drawCalls; }
	public List<Component> lastTooltip() { return tooltip; }

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { drawCalls++; }
	public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) { drawCalls++; }
	public void fill(int minX, int minY, int maxX, int maxY, int color) { drawCalls++; }
	public void renderFakeItem(ItemStack stack, int x, int y) { drawCalls++; }

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getVisualOrderText(), x, y, color, dropShadow);
	}

	public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
		drawCalls++;
		return font.drawInBatch(text, x, y, color, dropShadow, pose.last().pose(), bufferSource, Font.DisplayMode.NORMAL, 0, 15728880);
	}

	public void enableScissor(int minX, int minY, int maxX, int maxY) { scissorDepth++; }

	public void disableScissor() {
		if (scissorDepth == 0) throw new IllegalStateException("Scissor stack underflow");
		scissorDepth--;
	}

	public void renderTooltip(Font font, Component text, int mouseX, int mouseY) { tooltip = List.of(text); drawCalls++; }

	public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
		tooltip = List.copyOf(Screen.getTooltipFromItem(minecraft, stack));
		drawCalls++;
	}
}
