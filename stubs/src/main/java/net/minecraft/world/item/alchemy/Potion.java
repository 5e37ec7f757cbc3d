// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.alchemy;

import com.mojang.serialization.Codec;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
	public static final Codec<Holder<Potion>> CODEC = BuiltInRegistries.POTION.holderByNameCodec();
	@Nullable private final String name;
	private final List<MobEffectInstance> effects;

	public Potion(MobEffectInstance... effects) { this(null, effects); }
	public Potion(@Nullable String name, MobEffectInstance... effects) { this.name = name; this.effects = List.of(effects); }

	public static String getName(Optional<Holder<Potion>> potion, String prefix) {
		return prefix + potion.map(h -> h.value().name != null ? h.value().name : h.unwrapKey().map(k -> k.location().getPath()).orElse("empty")).orElse("empty");
	}
	public List<MobEffectInstance> getEffects() { return effects; }
}
