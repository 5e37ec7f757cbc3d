// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

/**
 * Has no behaviour here; the game's mace adds a smash attack that grows with fall distance.
 */
public class MaceItem extends Item {
	public MaceItem(Properties properties) { super(properties); }
}
