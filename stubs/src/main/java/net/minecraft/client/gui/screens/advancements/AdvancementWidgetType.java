// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.advancements;

import java.util.Locale;

import net.minecraft.advancements.AdvancementType;
import net.minecraft.resources.ResourceLocation;

public enum AdvancementWidgetType {
	OBTAINED, UNOBTAINED;

	public ResourceLocation frameSprite(AdvancementType type) {
		return ResourceLocation.withDefaultNamespace("advancements/" + type.name().toLowerCase(Locale.ROOT) + "_frame_" + name().toLowerCase(Locale.ROOT));
	}
}
