// Stand-in for Minecraft 1.21.1.
package net.minecraft.util;

public class Mth {
	public static int floor(float v) { return (int) Math.floor(v); }
	public static int floor(double v) { return (int) Math.floor(v); }
	public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
	public static float lerp(float t, float a, float b) { return a + t * (b - a); }
}
