// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
	protected int width, height;
	private final int x, y;
	private final Component message;
	public boolean active = true, visible = true;

	public AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }

	public Component getMessage() { return message; }
	@Override public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}
	public boolean isMouseOver(double mx, double my) { return visible && mx >= x && my >= y && mx < x + width && my < y + height; }

	@Override
	public boolean mouseClicked(double mx, double my, int button) {
		// No click sound is played here, unlike Minecraft, which plays the press sound before
		// onClick.
		if (!active || button != 0 || !isMouseOver(mx, my)) return false;
		onClick(mx, my);
		return true;
	}

	public abstract void onClick(double mouseX, double mouseY);
}
