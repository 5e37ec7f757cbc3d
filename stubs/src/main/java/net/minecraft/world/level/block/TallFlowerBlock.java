// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

// Stand-in: a two-block flower kept as one block (no upper/lower half).
public class TallFlowerBlock extends Block {
	public TallFlowerBlock(Properties properties) { super(properties); }
}
