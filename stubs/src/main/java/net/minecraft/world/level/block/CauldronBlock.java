// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.level.block.state.BlockState;

public class CauldronBlock extends AbstractCauldronBlock {
	public static final MapCodec<CauldronBlock> CODEC = simpleCodec(CauldronBlock::new);

	public CauldronBlock(Properties properties) { super(properties, CauldronInteraction.EMPTY); }

	@Override protected MapCodec<? extends CauldronBlock> codec() { return CODEC; }
	@Override public boolean isFull(BlockState state) { return false; }
}
