// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

/**
 * Using it on a block does nothing in this stub, unlike Minecraft, where an axe strips logs and
 * scrapes copper.
 */
public class AxeItem extends Item {
	public AxeItem(Properties properties) { super(properties); }
}
