// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public class Sheets {
	/**
	 * The game builds this with itemEntityTranslucentCull.
	 */
	public static RenderType translucentItemSheet() { return RenderType.entityTranslucent(ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png")); }
}
