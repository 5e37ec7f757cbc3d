// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.effect;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.Util;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.common.*;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;

	protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

	public MobEffectCategory getCategory() { return category; }
	public int getColor() { return color; }
	public boolean isInstantenous() { return false; }
	public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
	public void applyInstantenousEffect(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double effectiveness) {
		applyEffectTick(entity, amplifier);
	}
	public void fillEffectCures(Set<EffectCure> cures, MobEffectInstance instance) {
		cures.add(EffectCures.MILK);
		cures.add(EffectCures.PROTECTED_BY_TOTEM);
	}
	public String getDescriptionId() { return Util.makeDescriptionId("effect", BuiltInRegistries.MOB_EFFECT.getKey(this)); }
	public Component getDisplayName() { return Component.translatable(getDescriptionId()); }
}
