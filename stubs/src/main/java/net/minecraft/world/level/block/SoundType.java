// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

// Stand-in: a block's sound set as a token (no sound is played for blocks here).
public class SoundType {
	public static final SoundType STONE = new SoundType(), WOOD = new SoundType(), GLASS = new SoundType(), WOOL = new SoundType();
}
