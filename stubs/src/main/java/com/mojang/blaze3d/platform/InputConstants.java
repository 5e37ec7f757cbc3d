// Stand-in for Mojang libraries.
package com.mojang.blaze3d.platform;

import java.util.*;

public class InputConstants {
	private static final Set<Integer> DOWN = new HashSet<>();

	// Reads the stand-in keyboard state (the window handle is ignored).
	public static boolean isKeyDown(long window, int key) { return DOWN.contains(key); }
	// Stand-in: what the window would report for a physical key.
	public static void setKeyDown(int key, boolean down) { if (down) DOWN.add(key); else DOWN.remove(key); }

	public enum Type {
		KEYSYM;

		public Key getOrCreate(int value) { return new Key(this, value); }
	}

	public record Key(Type getType, int getValue) {}
}
