// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

public class Options {
	public KeyMapping[] keyMappings = {};
	public boolean advancedItemTooltips;
	// Stand-in for the graphics option: true means "Fabulous!" (shader transparency).
	public boolean fabulousGraphics;
}
