// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.alchemy;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;

// Stand-in: the codec reads the full form only (not a bare potion id).
public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
	public static final PotionContents EMPTY = new PotionContents(Optional.empty(), Optional.empty(), List.of());
	public static final Codec<PotionContents> CODEC = RecordCodecBuilder.create(i -> i.group(
			Potion.CODEC.optionalFieldOf("potion").forGetter(PotionContents::potion),
			Codec.INT.optionalFieldOf("custom_color").forGetter(PotionContents::customColor),
			MobEffectInstance.CODEC.listOf().optionalFieldOf("custom_effects", List.of()).forGetter(PotionContents::customEffects)
	).apply(i, PotionContents::new));

	public PotionContents { customEffects = List.copyOf(customEffects); }
	public PotionContents(Holder<Potion> potion) { this(Optional.of(potion), Optional.empty(), List.of()); }

	public boolean is(Holder<Potion> potion) { return this.potion.isPresent() && this.potion.get().value() == potion.value(); }
	public static ItemStack createItemStack(Item item, Holder<Potion> potion) {
		ItemStack stack = new ItemStack(item);
		stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
		return stack;
	}
	public Iterable<MobEffectInstance> getAllEffects() {
		List<MobEffectInstance> all = new ArrayList<>(potion.map(p -> p.value().getEffects()).orElse(List.of()));
		all.addAll(customEffects);
		return all;
	}
	// The visible effects' colours averaged, weighted by level; the base potion colour when there are none.
	public int getColor() {
		if (customColor.isPresent()) return customColor.get();
		int r = 0, g = 0, b = 0, total = 0;
		for (MobEffectInstance e : getAllEffects()) {
			if (!e.isVisible()) continue;
			int c = e.getEffect().value().getColor(), level = e.getAmplifier() + 1;
			r += level * (c >> 16 & 255);
			g += level * (c >> 8 & 255);
			b += level * (c & 255);
			total += level;
		}
		return total == 0 ? -13083194 : 0xFF000000 | r / total << 16 | g / total << 8 | b / total;
	}

	/**
	 * Lists the effect lines only; the game's tooltip then adds a "When Applied" section with the
	 * effects' attribute modifiers.
	 */
	public void addPotionTooltip(Consumer<Component> tooltip, float durationFactor, float ticksPerSecond) {
		boolean any = false;
		for (MobEffectInstance e : getAllEffects()) {
			any = true;
			MutableComponent line = Component.translatable(e.getDescriptionId());
			if (e.getAmplifier() > 0) line = Component.translatable("potion.withAmplifier", line, Component.translatable("potion.potency." + e.getAmplifier()));
			if (!e.endsWithin(20)) line = Component.translatable("potion.withDuration", line, formatDuration(e, durationFactor, ticksPerSecond));
			tooltip.accept(line.withStyle(e.getEffect().value().getCategory().getTooltipFormatting()));
		}
		if (!any) tooltip.accept(Component.translatable("effect.none").withStyle(ChatFormatting.GRAY));
	}
	private static Component formatDuration(MobEffectInstance e, float factor, float ticksPerSecond) {
		if (e.isInfiniteDuration()) return Component.translatable("effect.duration.infinite");
		int s = (int) Math.floor(e.getDuration() * factor / ticksPerSecond);
		return Component.literal(s >= 3600 ? String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format("%02d:%02d", s / 60, s % 60));
	}
}
