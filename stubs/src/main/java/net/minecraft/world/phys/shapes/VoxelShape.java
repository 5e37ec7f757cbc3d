// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;

public class VoxelShape {
	private final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

	public BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) {
		BlockHitResult best = null;
		double bestD = Double.MAX_VALUE;
		for (AABB box : boxes) {
			AABB w = box.move(pos);
			if (w.contains(from)) return new BlockHitResult(from, Direction.getNearest(to.x - from.x, to.y - from.y, to.z - from.z).getOpposite(), pos, true);
			var hit = w.clip(from, to);
			if (hit.isPresent() && hit.get().distanceToSqr(from) < bestD) {
				Vec3 h = hit.get();
				bestD = h.distanceToSqr(from);
				best = new BlockHitResult(h, face(w, h), pos, false);
			}
		}
		return best;
	}

	private static Direction face(AABB w, Vec3 h) {
		double[] d = {Math.abs(h.x - w.minX), Math.abs(h.x - w.maxX), Math.abs(h.y - w.minY), Math.abs(h.y - w.maxY), Math.abs(h.z - w.minZ), Math.abs(h.z - w.maxZ)};
		Direction[] dirs = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};
		int m = 0;
		for (int i = 1; i < 6; i++) if (d[i] < d[m]) m = i;
		return dirs[m];
	}
}
