// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.*;

// Nothing is heard: the sounds played are kept in order.
public class SoundManager {
	private final List<SoundInstance> played = new ArrayList<>();

	public void play(SoundInstance sound) { played.add(sound); }
	public List<SoundInstance> getPlayed() { return played; }
}
