// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

// Stand-in: every thrown potion splashes (the lingering cloud is not modelled).
public class ThrownPotion extends ThrowableItemProjectile {
	public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) { super(type, level); }
	public ThrownPotion(Level level, LivingEntity shooter) { super(EntityType.POTION, shooter, level); }

	@Override protected Item getDefaultItem() { return Items.SPLASH_POTION; }
	@Override protected double getDefaultGravity() { return 0.05; }

	@Override
	protected void onHit(HitResult result) {
		if (level().isClientSide) return;
		// Water bottles get no special case here; in the game a water splash puts out fire and
		// hurts water-sensitive mobs.
		PotionContents contents = getItem().getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
		Entity direct = result instanceof EntityHitResult hit ? hit.getEntity() : null;
		boolean instant = false;
		for (MobEffectInstance effect : contents.getAllEffects()) instant |= effect.getEffect().value().isInstantenous();
		for (LivingEntity living : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(4.0, 2.0, 4.0))) {
			double distSqr = distanceToSqr(living), scale = living == direct ? 1.0 : 1.0 - Math.sqrt(distSqr) / 4.0;
			if (!living.isAffectedByPotions() || distSqr >= 16.0) continue;
			for (MobEffectInstance effect : contents.getAllEffects()) {
				MobEffect type = effect.getEffect().value();
				int duration = (int) (scale * effect.getDuration() + 0.5);
				if (type.isInstantenous()) type.applyInstantenousEffect(this, getOwner(), living, effect.getAmplifier(), scale);
				else if (duration > 20) living.addEffect(new MobEffectInstance(effect.getEffect(), duration, effect.getAmplifier(), effect.isAmbient(), effect.isVisible()), getOwner());
			}
		}
		level().levelEvent(instant ? 2007 : 2002, blockPosition(), contents.getColor());
		discard();
	}
}
