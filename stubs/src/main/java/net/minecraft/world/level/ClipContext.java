// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.*;

public class ClipContext {
	private final Vec3 from, to;
	private final Block block;
	private final Fluid fluid;
	private final CollisionContext collisionContext;

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this.from = from; this.to = to; this.block = block; this.fluid = fluid;
		this.collisionContext = entity == null ? CollisionContext.empty() : CollisionContext.of(entity);
	}

	public Vec3 getFrom() { return from; }
	public Vec3 getTo() { return to; }
	public VoxelShape getBlockShape(BlockState state, BlockGetter level, BlockPos pos) {
		return block == Block.OUTLINE ? state.getShape(level, pos, collisionContext) : state.getCollisionShape(level, pos, collisionContext);
	}

	public enum Block { COLLIDER, OUTLINE }

	// Stand-in: fluids are not kept as their own shapes, so every mode sees none
	public enum Fluid { NONE, ANY }
}
