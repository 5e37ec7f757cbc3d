// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.advancements.*;
import net.minecraft.resources.*;

public enum AdvancementWidgetType {
	OBTAINED, UNOBTAINED;

	public ResourceLocation frameSprite(AdvancementType type) { return ResourceLocation.withDefaultNamespace("advancements/" + type.name().toLowerCase() + "_frame_" + name().toLowerCase()); }
}
