// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.core.particles.*;
import net.minecraft.world.level.Level;

// Stand-in: the cloud's lifetime and radius; it carries no potion effects (no lingering potion is thrown in the mod's jobs).
public class AreaEffectCloud extends Entity {
	private ParticleOptions particle = ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, -1);
	private float radius = 3.0F, radiusPerTick;
	private int duration = 600, waitTime = 20;

	public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); }
	public AreaEffectCloud(Level level, double x, double y, double z) { this(EntityType.AREA_EFFECT_CLOUD, level); setPos(x, y, z); }

	/**
	 * Stored as given here; the game clamps the radius to 0..32 and sets it only on the server.
	 */
	public void setRadius(float radius) { this.radius = radius; }
	public void setRadiusPerTick(float radiusPerTick) { this.radiusPerTick = radiusPerTick; }
	public void setDuration(int duration) { this.duration = duration; }
	public void setWaitTime(int waitTime) { this.waitTime = waitTime; }
	public void setParticle(ParticleOptions particle) { this.particle = particle; }
	public ParticleOptions getParticle() { return particle; }

	@Override
	public void tick() {
		super.tick();
		if (tickCount >= waitTime) radius += radiusPerTick;
		if (!level().isClientSide && (tickCount >= waitTime + duration || radius < 0.5F)) discard();
	}
}
