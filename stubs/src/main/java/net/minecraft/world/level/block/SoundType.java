// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

// Stand-in: the sound set of a block keeps its volume and pitch only (no sound is played here).
public class SoundType {
	public static final SoundType STONE = new SoundType(1.0F, 1.0F);
	public static final SoundType WOOD = new SoundType(1.0F, 1.0F);
	public static final SoundType GLASS = new SoundType(1.0F, 1.0F);
	public static final SoundType WOOL = new SoundType(1.0F, 1.0F);
	public final float volume, pitch;

	public SoundType(float volume, float pitch) { this.volume = volume; this.pitch = pitch; }

	public float getVolume() { return volume; }
	public float getPitch() { return pitch; }
}
