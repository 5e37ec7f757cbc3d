// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.*;

public class LootContextParam<T> {
	/**
	 * Discards the name, which the game keeps and returns from getName.
	 */
	public LootContextParam(ResourceLocation name) {}
}
