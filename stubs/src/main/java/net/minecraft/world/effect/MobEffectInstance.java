// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.EffectCure;

public class MobEffectInstance {
	public static final int INFINITE_DURATION = -1;
	public static final Codec<MobEffectInstance> CODEC = RecordCodecBuilder.create(i -> i.group(
			BuiltInRegistries.MOB_EFFECT.holderByNameCodec().fieldOf("id").forGetter(MobEffectInstance::getEffect),
			Codec.INT.optionalFieldOf("duration", 0).forGetter(MobEffectInstance::getDuration),
			Codec.INT.optionalFieldOf("amplifier", 0).forGetter(MobEffectInstance::getAmplifier),
			Codec.BOOL.optionalFieldOf("ambient", false).forGetter(MobEffectInstance::isAmbient),
			Codec.BOOL.optionalFieldOf("show_particles", true).forGetter(MobEffectInstance::isVisible),
			Codec.BOOL.optionalFieldOf("show_icon", true).forGetter(MobEffectInstance::showIcon)
	).apply(i, MobEffectInstance::new));

	private final Holder<MobEffect> effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;
	private boolean showIcon;
	private final Set<EffectCure> cures = new HashSet<>();

	public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
		effect.value().fillEffectCures(cures, this);
	}
	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
		cures.clear();
		cures.addAll(other.cures);
	}

	public Holder<MobEffect> getEffect() { return effect; }
	public int getDuration() { return duration; }
	public int getAmplifier() { return amplifier; }
	public boolean isAmbient() { return ambient; }
	public boolean isVisible() { return visible; }
	public boolean showIcon() { return showIcon; }
	public boolean isInfiniteDuration() { return duration == INFINITE_DURATION; }
	public boolean endsWithin(int ticks) { return !isInfiniteDuration() && duration <= ticks; }
	public Set<EffectCure> getCures() { return cures; }
	public String getDescriptionId() { return effect.value().getDescriptionId(); }

	/**
	 * Holds no hidden effect here: a weaker but longer instance is dropped, and a stronger,
	 * shorter one overwrites the old one for good; the game keeps such an instance hidden and
	 * restores it when the active one ends.
	 */
	public boolean update(MobEffectInstance other) {
		boolean longer = other.duration == INFINITE_DURATION ? duration != INFINITE_DURATION : duration != INFINITE_DURATION && other.duration > duration;
		boolean changed = other.amplifier > amplifier || other.amplifier == amplifier && longer;
		if (changed) { amplifier = other.amplifier; duration = other.duration; }
		changed |= !other.ambient && ambient || other.visible != visible || other.showIcon != showIcon;
		if (changed) { ambient = other.ambient; visible = other.visible; showIcon = other.showIcon; }
		return changed;
	}

	/**
	 * The onUpdate callback is never run here, and a false applyEffectTick zeroes the duration
	 * instead of calling entity.removeEffect as the game does.
	 */
	public boolean tick(LivingEntity entity, Runnable onUpdate) {
		if (duration == 0) return false;
		int clock = isInfiniteDuration() ? entity.tickCount : duration;
		if (effect.value().shouldApplyEffectTickThisTick(clock, amplifier) && !effect.value().applyEffectTick(entity, amplifier)) duration = 0;
		if (duration > 0) duration--;
		return duration != 0;
	}

	@Override public boolean equals(Object o) {
		return this == o || o instanceof MobEffectInstance m && duration == m.duration && amplifier == m.amplifier && ambient == m.ambient
				&& visible == m.visible && showIcon == m.showIcon && effect.value() == m.effect.value();
	}
	@Override public int hashCode() { return Objects.hash(effect.value(), duration, amplifier, ambient); }
}
