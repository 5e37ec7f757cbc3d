// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.effect;

import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import static net.minecraft.world.effect.MobEffectCategory.*;

public class MobEffects {
	/**
	 * Plain effects here have no attribute modifiers; in the game speed, slowness, strength,
	 * weakness and luck change the entity's attributes.
	 */
	public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", BENEFICIAL, 0x33EBFF);
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness", HARMFUL, 0x8BAFE0);
	public static final Holder<MobEffect> DAMAGE_BOOST = register("strength", BENEFICIAL, 0xFFC700);
	public static final Holder<MobEffect> HEAL = register("instant_health", new HealOrHarm(BENEFICIAL, 0xF82423, true));
	public static final Holder<MobEffect> HARM = register("instant_damage", new HealOrHarm(HARMFUL, 0xA9656A, false));
	public static final Holder<MobEffect> JUMP = register("jump_boost", BENEFICIAL, 0xFDFF84);
	public static final Holder<MobEffect> REGENERATION = register("regeneration", new MobEffect(BENEFICIAL, 0xCD5CAB) {
		@Override public boolean applyEffectTick(LivingEntity entity, int amplifier) {
			if (entity.getHealth() < entity.getMaxHealth()) entity.heal(1.0F);
			return true;
		}
		@Override public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return every(duration, 50 >> amplifier); }
	});
	public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", BENEFICIAL, 0x9146F0);
	public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", BENEFICIAL, 0xFF9900);
	public static final Holder<MobEffect> WATER_BREATHING = register("water_breathing", BENEFICIAL, 0x98DAC0);
	public static final Holder<MobEffect> INVISIBILITY = register("invisibility", BENEFICIAL, 0xF6F6F6);
	public static final Holder<MobEffect> BLINDNESS = register("blindness", HARMFUL, 0x1F1F23);
	public static final Holder<MobEffect> NIGHT_VISION = register("night_vision", BENEFICIAL, 0xC2FF66);
	public static final Holder<MobEffect> WEAKNESS = register("weakness", HARMFUL, 0x484D48);
	public static final Holder<MobEffect> POISON = register("poison", new MobEffect(HARMFUL, 0x87A363) {
		@Override public boolean applyEffectTick(LivingEntity entity, int amplifier) {
			if (entity.getHealth() > 1.0F) entity.hurt(entity.damageSources().magic(), 1.0F);
			return true;
		}
		@Override public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return every(duration, 25 >> amplifier); }
	});
	public static final Holder<MobEffect> LUCK = register("luck", BENEFICIAL, 0x59C106);
	public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling", BENEFICIAL, 0xF3CFB9);

	private static boolean every(int duration, int interval) { return interval <= 0 || duration % interval == 0; }
	private static Holder<MobEffect> register(String name, MobEffectCategory category, int color) { return register(name, new MobEffect(category, color)); }
	private static Holder<MobEffect> register(String name, MobEffect effect) {
		return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceKey.create(Registries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name)), effect);
	}

	static final class HealOrHarm extends MobEffect {
		private final boolean healing;
		HealOrHarm(MobEffectCategory category, int color, boolean healing) { super(category, color); this.healing = healing; }
		@Override public boolean isInstantenous() { return true; }
		@Override public boolean applyEffectTick(LivingEntity entity, int amplifier) { applyInstantenousEffect(null, null, entity, amplifier, 1.0); return true; }
		/**
		 * Damage always uses the magic source here; the game uses indirectMagic from source and
		 * indirectSource when a source is given.
		 */
		@Override public void applyInstantenousEffect(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double effectiveness) {
			if (healing != entity.isInvertedHealAndHarm()) entity.heal((float) (int) (effectiveness * (4 << amplifier) + 0.5));
			else entity.hurt(entity.damageSources().magic(), (float) (int) (effectiveness * (6 << amplifier) + 0.5));
		}
	}
}
