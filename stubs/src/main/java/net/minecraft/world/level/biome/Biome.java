// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.biome;

// Stand-in: only the precipitation kinds (which cauldrons fill in rain or snow).
public final class Biome {
	private Biome() {}

	public enum Precipitation { NONE, RAIN, SNOW }
}
