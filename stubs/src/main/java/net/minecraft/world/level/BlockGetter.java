// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public interface BlockGetter {
	BlockEntity getBlockEntity(BlockPos pos);
	BlockState getBlockState(BlockPos pos);

	default BlockHitResult clip(ClipContext ctx) {
		Vec3 from = ctx.getFrom(), to = ctx.getTo();
		double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
		if (dx == 0 && dy == 0 && dz == 0) return BlockHitResult.miss(to, Direction.UP, cell(to));
		int x = (int) Math.floor(from.x), y = (int) Math.floor(from.y), z = (int) Math.floor(from.z);
		int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
		double tdx = sx == 0 ? Double.MAX_VALUE : sx / dx, tdy = sy == 0 ? Double.MAX_VALUE : sy / dy, tdz = sz == 0 ? Double.MAX_VALUE : sz / dz;
		double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? 1 - (from.x - x) : from.x - x);
		double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? 1 - (from.y - y) : from.y - y);
		double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? 1 - (from.z - z) : from.z - z);
		while (true) {
			BlockPos pos = new BlockPos(x, y, z);
			BlockHitResult hit = ctx.getBlockShape(getBlockState(pos), this, pos).clip(from, to, pos);
			if (hit != null) return hit;
			if (tx > 1 && ty > 1 && tz > 1) break;
			if (tx <= ty && tx <= tz) { x += sx; tx += tdx; } else if (ty <= tz) { y += sy; ty += tdy; } else { z += sz; tz += tdz; }
		}
		return BlockHitResult.miss(to, Direction.getNearest(from.x - to.x, from.y - to.y, from.z - to.z), cell(to));
	}

	private static BlockPos cell(Vec3 v) { return new BlockPos((int) Math.floor(v.x), (int) Math.floor(v.y), (int) Math.floor(v.z)); }
}
