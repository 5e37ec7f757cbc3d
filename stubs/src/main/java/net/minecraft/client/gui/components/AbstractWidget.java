// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
	protected int width, height;
	private int x, y;
	private Component message;
	public boolean active = true;
	public boolean visible = true;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
	}

	public int getX() { return x; }
	public int getY() { return y; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public Component getMessage() { return message; }
	public void setMessage(Component message) { this.message = message; }

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) { if (visible) g.fill(x, y, x + width, y + height, 0); }

	public boolean isMouseOver(double mx, double my) { return visible && mx >= x && my >= y && mx < x + width && my < y + height; }

	@Override
	public boolean mouseClicked(double mx, double my, int button) {
		if (!active || button != 0 || !isMouseOver(mx, my)) return false;
		onClick(mx, my);
		return true;
	}

	public abstract void onClick(double mouseX, double mouseY);
}
