// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.*;

public class FlowerBlock extends Block {
	protected static final VoxelShape SHAPE = Block.box(5, 0, 5, 11, 10, 11);
	private final Holder<MobEffect> suspiciousStewEffect;
	private final float seconds;

	public FlowerBlock(Holder<MobEffect> effect, float seconds, Properties properties) { super(properties); this.suspiciousStewEffect = effect; this.seconds = seconds; }

	/**
	 * Unlike the game, no random per-position offset shifts this shape.
	 */
	@Override protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return SHAPE; }
}
