// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
	@Nullable private UUID ownerUUID;
	@Nullable private Entity cachedOwner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

	public void setOwner(@Nullable Entity owner) { cachedOwner = owner; ownerUUID = owner == null ? null : owner.getUUID(); }
	/**
	 * A UUID resolves only to a player here; the game looks up any entity by UUID on the server.
	 */
	@Nullable public Entity getOwner() { return cachedOwner != null && !cachedOwner.isRemoved() ? cachedOwner : ownerUUID == null ? null : level().getPlayerByUUID(ownerUUID); }

	@Override
	public void tick() {
		Entity owner = getOwner();
		if (!leftOwner) leftOwner = owner == null || !owner.getBoundingBox().intersects(getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0));
		super.tick();
	}

	public void shootFromRotation(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot), spread = 0.0172275 * inaccuracy;
		Vec3 motion = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + zOffset)), Math.cos(yaw) * Math.cos(pitch)).normalize()
				.add(random.triangle(0.0, spread), random.triangle(0.0, spread), random.triangle(0.0, spread)).scale(velocity);
		setYRot((float) Math.toDegrees(Math.atan2(motion.x, motion.z)));
		setXRot((float) Math.toDegrees(Math.atan2(motion.y, Math.sqrt(motion.x * motion.x + motion.z * motion.z))));
		Vec3 shooterMotion = shooter.getDeltaMovement();
		setDeltaMovement(motion.add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
		hasImpulse = true;
	}

	/**
	 * Only living targets count; the game asks canBeHitByProjectile instead.
	 */
	protected boolean canHitEntity(Entity target) { return target instanceof LivingEntity && target.isAlive() && !target.isSpectator() && (leftOwner || target != getOwner()); }

	protected abstract void onHit(HitResult result);
}
