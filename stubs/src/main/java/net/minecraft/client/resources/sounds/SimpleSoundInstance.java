// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;

public record SimpleSoundInstance(ResourceLocation getLocation, SoundSource getSource, float getVolume, float getPitch) implements SoundInstance {
	public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound.getLocation(), SoundSource.MASTER, 0.25F, pitch); }
}
