// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public interface BlockGetter {
	BlockEntity getBlockEntity(BlockPos pos);
	BlockState getBlockState(BlockPos pos);

	// Stand-in: samples the segment every 1/16 block and clips the shape of each cell it passes
	default BlockHitResult clip(ClipContext ctx) {
		Vec3 from = ctx.getFrom(), to = ctx.getTo();
		int n = (int) (from.distanceTo(to) * 16) + 1;
		for (int i = 0; i <= n; i++) {
			BlockPos pos = BlockPos.containing(from.lerp(to, (double) i / n));
			BlockHitResult hit = ctx.getBlockShape(getBlockState(pos), this, pos).clip(from, to, pos);
			if (hit != null) return hit;
		}
		return BlockHitResult.miss(to, Direction.getNearest(from.x - to.x, from.y - to.y, from.z - to.z), BlockPos.containing(to));
	}
}
