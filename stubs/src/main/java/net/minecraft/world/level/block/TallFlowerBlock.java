// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

// Stand-in: a two-block flower kept as one block (no upper/lower half).
public class TallFlowerBlock extends Block {
	public static final MapCodec<TallFlowerBlock> CODEC = simpleCodec(TallFlowerBlock::new);

	public TallFlowerBlock(Properties properties) { super(properties); }

	@Override protected MapCodec<? extends TallFlowerBlock> codec() { return CODEC; }
}
