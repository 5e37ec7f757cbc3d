// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.particles.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
	private PotionContents potionContents = PotionContents.EMPTY;
	private final Map<UUID, Integer> victims = new HashMap<>();
	private ParticleOptions particle = ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, -1);
	private float radius = 3.0F;
	private float radiusOnUse;
	private float radiusPerTick;
	private int duration = 600;
	private int waitTime = 20;
	private int reapplicationDelay = 20;
	@Nullable private LivingEntity owner;

	public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); noPhysics = true; }

	public AreaEffectCloud(Level level, double x, double y, double z) { this(EntityType.AREA_EFFECT_CLOUD, level); setPos(x, y, z); }

	public void setRadius(float radius) { this.radius = radius; }
	public float getRadius() { return radius; }
	public void setRadiusOnUse(float radiusOnUse) { this.radiusOnUse = radiusOnUse; }
	public void setRadiusPerTick(float radiusPerTick) { this.radiusPerTick = radiusPerTick; }
	public void setDuration(int duration) { this.duration = duration; }
	public int getDuration() { return duration; }
	public void setWaitTime(int waitTime) { this.waitTime = waitTime; }
	public void setParticle(ParticleOptions particle) { this.particle = particle; }
	public void setPotionContents(PotionContents contents) { this.potionContents = contents; }
	public void setOwner(@Nullable LivingEntity owner) { this.owner = owner; }
	@Nullable public LivingEntity getOwner() { return owner; }

	@Override
	public void tick() {
		super.tick();
		if (level().isClientSide) return;
		if (tickCount >= waitTime + duration) { discard(); return; }
		if (tickCount < waitTime) return;
		if (radiusPerTick != 0.0F) {
			radius += radiusPerTick;
			if (radius < 0.5F) { discard(); return; }
		}
		if (tickCount % 5 != 0) return;
		victims.entrySet().removeIf(e -> tickCount >= e.getValue());
		if (!potionContents.getAllEffects().iterator().hasNext()) return;
		for (LivingEntity living : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(radius, 0.5, radius))) {
			double dx = living.getX() - getX(), dz = living.getZ() - getZ();
			if (victims.containsKey(living.getUUID()) || !living.isAffectedByPotions() || dx * dx + dz * dz > radius * radius) continue;
			victims.put(living.getUUID(), tickCount + reapplicationDelay);
			for (MobEffectInstance effect : potionContents.getAllEffects()) {
				if (effect.getEffect().value().isInstantenous()) effect.getEffect().value().applyInstantenousEffect(this, owner, living, effect.getAmplifier(), 0.5);
				else living.addEffect(new MobEffectInstance(effect.getEffect(), effect.getDuration() / 4, effect.getAmplifier(), effect.isAmbient(), effect.isVisible()), this);
			}
			if (radiusOnUse != 0.0F) { radius += radiusOnUse; if (radius < 0.5F) { discard(); return; } }
		}
	}
}
