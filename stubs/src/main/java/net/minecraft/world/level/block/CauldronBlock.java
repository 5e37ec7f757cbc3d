// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.cauldron.CauldronInteraction;

/**
 * Unlike the game, weather and dripstone never fill it.
 */
public class CauldronBlock extends AbstractCauldronBlock {
	public CauldronBlock(Properties properties) { super(properties, CauldronInteraction.EMPTY); }
}
