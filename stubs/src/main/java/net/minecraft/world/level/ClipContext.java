// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.*;

// Stand-in: only the collider mode without fluids, the one the mod uses
public class ClipContext {
	private final Vec3 from, to;

	/**
	 * The entity is ignored; Minecraft's collision context uses it.
	 */
	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; }

	public Vec3 getFrom() { return from; }
	public Vec3 getTo() { return to; }
	public VoxelShape getBlockShape(BlockState state, BlockGetter level, BlockPos pos) { return state.getCollisionShape(level, pos, CollisionContext.empty()); }

	public enum Block { COLLIDER }
	public enum Fluid { NONE }
}
