// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import java.util.*;

public class KeyMapping {
	private static final List<KeyMapping> ALL = new ArrayList<>();
	private final String name;
	private final InputConstants.Key key;
	private int clickCount;

	public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
		this.name = name;
		this.key = type.getOrCreate(keyCode);
		ALL.add(this);
	}

	// A press of the key, as the game's keyboard handler reports it.
	public static void click(InputConstants.Key key) { for (KeyMapping m : ALL) if (m.key.equals(key)) m.clickCount++; }

	public boolean consumeClick() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}

	public String getName() { return name; }
	public InputConstants.Key getKey() { return key; }
}
