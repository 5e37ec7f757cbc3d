// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class ThrownPotion extends ThrowableItemProjectile {
	public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) { super(type, level); }
	public ThrownPotion(Level level, LivingEntity shooter) { super(EntityType.POTION, shooter, level); }
	public ThrownPotion(Level level, double x, double y, double z) { super(EntityType.POTION, x, y, z, level); }

	@Override protected Item getDefaultItem() { return Items.SPLASH_POTION; }
	@Override protected double getDefaultGravity() { return 0.05; }

	@Override
	protected void onHit(HitResult result) {
		if (level().isClientSide) return;
		PotionContents contents = getItem().getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
		boolean instant = false;
		if (contents.getAllEffects().iterator().hasNext()) {
			Entity direct = result.getType() == HitResult.Type.ENTITY ? ((EntityHitResult) result).getEntity() : null;
			if (getItem().is(Items.LINGERING_POTION)) makeAreaOfEffectCloud(contents);
			else applySplash(contents.getAllEffects(), direct);
			for (MobEffectInstance effect : contents.getAllEffects()) instant |= effect.getEffect().value().isInstantenous();
		}
		level().levelEvent(instant ? 2007 : 2002, blockPosition(), contents.getColor());
		discard();
	}

	private void applySplash(Iterable<MobEffectInstance> effects, @Nullable Entity direct) {
		for (LivingEntity living : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(4.0, 2.0, 4.0))) {
			double distSqr = distanceToSqr(living);
			if (!living.isAffectedByPotions() || distSqr >= 16.0) continue;
			double scale = living == direct ? 1.0 : 1.0 - Math.sqrt(distSqr) / 4.0;
			for (MobEffectInstance effect : effects) {
				MobEffect type = effect.getEffect().value();
				if (type.isInstantenous()) { type.applyInstantenousEffect(this, getOwner(), living, effect.getAmplifier(), scale); continue; }
				int duration = (int) (scale * effect.getDuration() + 0.5);
				if (duration > 20) living.addEffect(new MobEffectInstance(effect.getEffect(), duration, effect.getAmplifier(), effect.isAmbient(), effect.isVisible()), getOwner());
			}
		}
	}

	private void makeAreaOfEffectCloud(PotionContents contents) {
		AreaEffectCloud cloud = new AreaEffectCloud(level(), getX(), getY(), getZ());
		if (getOwner() instanceof LivingEntity owner) cloud.setOwner(owner);
		cloud.setRadius(3.0F);
		cloud.setRadiusOnUse(-0.5F);
		cloud.setWaitTime(10);
		cloud.setRadiusPerTick(-cloud.getRadius() / cloud.getDuration());
		cloud.setPotionContents(contents);
		level().addFreshEntity(cloud);
	}
}
