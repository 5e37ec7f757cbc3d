// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.item;

import javax.annotation.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

// The needle's angle, 0..1 of a turn, from the holder's facing to the target; it spins (seeded) without a target in this dimension.
public class CompassItemPropertyFunction implements ClampedItemPropertyFunction {
	private final CompassTarget compassTarget;

	public CompassItemPropertyFunction(CompassTarget compassTarget) { this.compassTarget = compassTarget; }

	@Override
	public float unclampedCall(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
		if (entity == null) return 0.0F;
		if (level == null && entity.level() instanceof ClientLevel client) level = client;
		if (level == null) return 0.0F;
		GlobalPos pos = compassTarget.getPos(level, stack, entity);
		// Without a target the needle gets one fixed angle per seed, not one turning with game
		// time as in the game.
		if (pos == null || pos.dimension() != entity.level().dimension() || entity.distanceToSqr(pos.pos().getX() + 0.5, pos.pos().getY() + 0.5, pos.pos().getZ() + 0.5) < 1.0E-5F) return new java.util.Random(seed * 1327217883L).nextFloat();
		double toTarget = Math.atan2(pos.pos().getZ() + 0.5 - entity.getZ(), pos.pos().getX() + 0.5 - entity.getX()) / (Math.PI * 2);
		// No wobble smoothing; the game eases the needle toward this angle over ticks.
		return (float) wrap(0.5 - (wrap(entity.getYRot() / 360.0) - 0.25 - toTarget));
	}

	private static double wrap(double v) { return (v % 1.0 + 1.0) % 1.0; }

	public interface CompassTarget {
		@Nullable GlobalPos getPos(ClientLevel level, ItemStack stack, Entity entity);
	}
}
