// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.client.gui.*;

// The hover box of an advancement (AdvancementWidgetMixin's target; mixins are not applied here); nothing is drawn.
public class AdvancementWidget {
	public void drawHover(GuiGraphics graphics, int originX, int originY, float fade, int screenWidth, int screenHeight) {}
}
