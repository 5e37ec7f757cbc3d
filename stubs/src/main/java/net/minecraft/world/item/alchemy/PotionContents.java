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

public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
	public boolean is(Holder<Potion> potion) { return this.potion.isPresent() && this.potion.get().value() == potion.value(); }
	public static final PotionContents EMPTY = new PotionContents(Optional.empty(), Optional.empty(), List.of());
	public static final int BASE_POTION_COLOR = -13083194;
	private static final Codec<PotionContents> FULL_CODEC = RecordCodecBuilder.create(i -> i.group(
			Potion.CODEC.optionalFieldOf("potion").forGetter(PotionContents::potion),
			Codec.INT.optionalFieldOf("custom_color").forGetter(PotionContents::customColor),
			MobEffectInstance.CODEC.listOf().optionalFieldOf("custom_effects", List.of()).forGetter(PotionContents::customEffects)
	).apply(i, PotionContents::new));
	public static final Codec<PotionContents> CODEC = Codec.withAlternative(FULL_CODEC, Potion.CODEC, PotionContents::new);

	public PotionContents { customEffects = List.copyOf(customEffects); }
	public PotionContents(Holder<Potion> potion) { this(Optional.of(potion), Optional.empty(), List.of()); }

	public static ItemStack createItemStack(Item item, Holder<Potion> potion) {
		ItemStack stack = new ItemStack(item);
		stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
		return stack;
	}
	public Iterable<MobEffectInstance> getAllEffects() {
		List<MobEffectInstance> all = new ArrayList<>();
		potion.ifPresent(p -> all.addAll(p.value().getEffects()));
		all.addAll(customEffects);
		return all;
	}
	public int getColor() { return customColor.orElseGet(() -> getColor(getAllEffects())); }
	public static int getColor(Iterable<MobEffectInstance> effects) { return getColorOptional(effects).orElse(BASE_POTION_COLOR); }
	public static OptionalInt getColorOptional(Iterable<MobEffectInstance> effects) {
		int r = 0, g = 0, b = 0, total = 0;
		for (MobEffectInstance e : effects) {
			if (!e.isVisible()) continue;
			int c = e.getEffect().value().getColor(), level = e.getAmplifier() + 1;
			r += level * (c >> 16 & 255);
			g += level * (c >> 8 & 255);
			b += level * (c & 255);
			total += level;
		}
		return total == 0 ? OptionalInt.empty() : OptionalInt.of(0xFF000000 | r / total << 16 | g / total << 8 | b / total);
	}

	public void addPotionTooltip(Consumer<Component> tooltip, float durationFactor, float ticksPerSecond) { addPotionTooltip(getAllEffects(), tooltip, durationFactor, ticksPerSecond); }
	public static void addPotionTooltip(Iterable<MobEffectInstance> effects, Consumer<Component> tooltip, float durationFactor, float ticksPerSecond) {
		boolean any = false;
		for (MobEffectInstance e : effects) {
			any = true;
			MobEffect effect = e.getEffect().value();
			MutableComponent line = Component.translatable(e.getDescriptionId());
			if (e.getAmplifier() > 0) line = Component.translatable("potion.withAmplifier", line, Component.translatable("potion.potency." + e.getAmplifier()));
			if (!e.endsWithin(20)) line = Component.translatable("potion.withDuration", line, formatDuration(e, durationFactor, ticksPerSecond));
			tooltip.accept(line.withStyle(effect.getCategory().getTooltipFormatting()));
		}
		if (!any) tooltip.accept(Component.translatable("effect.none").withStyle(ChatFormatting.GRAY));
	}
	private static Component formatDuration(MobEffectInstance e, float factor, float ticksPerSecond) {
		if (e.isInfiniteDuration()) return Component.translatable("effect.duration.infinite");
		int seconds = (int) Math.floor(e.getDuration() * factor / ticksPerSecond);
		int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
		return Component.literal(h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s));
	}
}
