// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class Sheets {
	private static final RenderType ITEM_ENTITY_TRANSLUCENT_CULL =
			RenderType.entityTranslucent(ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png"));

	public static RenderType translucentItemSheet() { return ITEM_ENTITY_TRANSLUCENT_CULL; }
}
