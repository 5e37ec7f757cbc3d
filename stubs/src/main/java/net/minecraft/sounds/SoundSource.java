// Stand-in for Minecraft 1.21.1.
package net.minecraft.sounds;

import java.util.Locale;

public enum SoundSource {
	MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE;
	public String getName() { return name().toLowerCase(Locale.ROOT); }
}
