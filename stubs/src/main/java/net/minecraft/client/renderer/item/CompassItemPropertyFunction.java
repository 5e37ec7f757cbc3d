// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.item;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public class CompassItemPropertyFunction implements ClampedItemPropertyFunction {
	private final CompassTarget compassTarget;

	public CompassItemPropertyFunction(CompassTarget compassTarget) { this.compassTarget = compassTarget; }

	@Override
	public float unclampedCall(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
		if (entity == null) return 0.0F;
		if (level == null && entity.level() instanceof ClientLevel client) level = client;
		if (level == null) return 0.0F;
		GlobalPos pos = compassTarget.getPos(level, stack, entity);
		if (pos == null || pos.dimension() != entity.level().dimension()) return spin(seed);
		double dx = pos.pos().getX() + 0.5 - entity.getX(), dy = pos.pos().getY() + 0.5 - entity.getY(), dz = pos.pos().getZ() + 0.5 - entity.getZ();
		if (dx * dx + dy * dy + dz * dz < 1.0E-5F) return spin(seed);
		double toTarget = Math.atan2(dz, dx) / (Math.PI * 2);
		double body = wrap(entity.getYRot() / 360.0);
		return (float) wrap(0.5 - (body - 0.25 - toTarget));
	}

	private static float spin(int seed) { return new Random(seed * 1327217883L).nextFloat(); }

	private static double wrap(double v) { return ((v % 1.0) + 1.0) % 1.0; }

	public interface CompassTarget {
		@Nullable
		GlobalPos getPos(ClientLevel level, ItemStack stack, Entity entity);
	}
}
