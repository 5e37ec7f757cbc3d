// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

/**
 * Using it passes in this stub, unlike Minecraft, where a bow starts being drawn when the player
 * has arrows.
 */
public class BowItem extends Item {
	public BowItem(Properties properties) { super(properties); }
}
