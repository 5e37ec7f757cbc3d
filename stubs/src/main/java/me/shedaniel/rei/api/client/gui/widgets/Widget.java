// Stand-in for REI.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Rectangle;

import net.minecraft.client.gui.GuiGraphics;

public abstract class Widget {
	public abstract Rectangle getBounds();

	public abstract void render(GuiGraphics graphics, int mouseX, int mouseY, float delta);
}
