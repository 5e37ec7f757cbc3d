// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

public abstract class ThrowableProjectile extends Projectile {
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
		this(type, level);
		setPos(x, y, z);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
		this(type, shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ(), level);
		setOwner(shooter);
	}

	@Override
	public void tick() {
		super.tick();
		HitResult hit = hitOnMoveVector();
		if (hit.getType() != HitResult.Type.MISS && !NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit)).isCanceled()) onHit(hit);
		if (isRemoved()) return;
		Vec3 motion = getDeltaMovement();
		setPos(position().add(motion));
		setDeltaMovement(motion.scale(isInWater() ? 0.8 : 0.99));
		applyGravity();
	}

	private HitResult hitOnMoveVector() {
		Vec3 from = position(), to = from.add(getDeltaMovement());
		HitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		if (hit.getType() != HitResult.Type.MISS) to = hit.getLocation();
		AABB sweep = getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0);
		Entity nearest = null;
		double best = Double.MAX_VALUE;
		for (Entity entity : level().getEntities(this, sweep, this::canHitEntity)) {
			var at = entity.getBoundingBox().inflate(0.3).clip(from, to);
			if (at.isPresent() && from.distanceToSqr(at.get()) < best) { best = from.distanceToSqr(at.get()); nearest = entity; }
		}
		return nearest != null ? new EntityHitResult(nearest) : hit;
	}
}
