// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.*;
import org.joml.*;

public interface ClientTooltipComponent {
	int getHeight();
	int getWidth(Font font);
	default void renderText(Font font, int mouseX, int mouseY, Matrix4f matrix, MultiBufferSource.BufferSource bufferSource) {}
}
