// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.living;

import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.*;

public abstract class MobEffectEvent extends LivingEvent {
	protected MobEffectEvent(LivingEntity living) { super(living); }
	public static class Remove extends MobEffectEvent implements ICancellableEvent {
		private final Holder<MobEffect> effect;
		@Nullable private final EffectCure cure;
		public Remove(LivingEntity living, Holder<MobEffect> effect, @Nullable EffectCure cure) { super(living); this.effect = effect; this.cure = cure; }
		public Remove(LivingEntity living, MobEffectInstance effectInstance, @Nullable EffectCure cure) { this(living, effectInstance.getEffect(), cure); }
		public Holder<MobEffect> getEffect() { return effect; }
		@Nullable public EffectCure getCure() { return cure; }
	}
	public static class Added extends MobEffectEvent {
		/**
		 * Drops all three arguments, which NeoForge exposes with getters.
		 */
		public Added(LivingEntity living, @Nullable MobEffectInstance oldEffectInstance, MobEffectInstance newEffectInstance, @Nullable Entity source) { super(living); }
	}
	public static class Expired extends MobEffectEvent implements ICancellableEvent {
		/**
		 * Drops the instance, which NeoForge returns from getEffectInstance.
		 */
		public Expired(LivingEntity living, MobEffectInstance effectInstance) { super(living); }
	}
}
