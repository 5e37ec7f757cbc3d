// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public abstract class Screen implements Renderable, GuiEventListener {
	protected final Component title;
	private final List<Renderable> renderables = new ArrayList<>();
	private final List<GuiEventListener> children = new ArrayList<>();
	public int width, height;
	protected Minecraft minecraft;
	protected Font font;

	protected Screen(Component title) { this.title = title; }

	public Component getTitle() { return title; }

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		renderables.clear();
		children.clear();
		init();
	}

	protected void init() {}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		renderBackground(guiGraphics, mouseX, mouseY, partialTick);
		for (Renderable r : List.copyOf(renderables)) r.render(guiGraphics, mouseX, mouseY, partialTick);
	}

	public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { renderBlurredBackground(partialTick); }
	/**
	 * Empty here, so nothing is blurred; the game runs its blur post-effect over the world behind
	 * the screen.
	 */
	protected void renderBlurredBackground(float partialTick) {}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (GuiEventListener child : List.copyOf(children)) if (child.mouseClicked(mouseX, mouseY, button)) return true;
		return false;
	}

	public void onClose() { minecraft.setScreen(null); }
	public void removed() {}
	public void tick() {}
	public boolean isPauseScreen() { return true; }

	protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
		renderables.add(widget);
		children.add(widget);
		return widget;
	}

	/**
	 * Checks window handle 0 rather than the game window's handle; 340 and 344 are the GLFW left
	 * and right shift keys.
	 */
	public static boolean hasShiftDown() { return InputConstants.isKeyDown(0, 340) || InputConstants.isKeyDown(0, 344); }

	public static List<Component> getTooltipFromItem(Minecraft minecraft, ItemStack stack) {
		return stack.getTooltipLines(Item.TooltipContext.of(minecraft.level), minecraft.player, minecraft.options.advancedItemTooltips ? TooltipFlag.ADVANCED : TooltipFlag.NORMAL);
	}
}
