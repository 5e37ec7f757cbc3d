// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.alchemy;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;

// Stand-in: a potion's name is its id without the long_/strong_ prefix, as the vanilla names are.
public class Potion {
	public static final Codec<Holder<Potion>> CODEC = BuiltInRegistries.POTION.holderByNameCodec();
	private final List<MobEffectInstance> effects;

	public Potion(MobEffectInstance... effects) { this.effects = List.of(effects); }

	public static String getName(Optional<Holder<Potion>> potion, String prefix) {
		return prefix + potion.flatMap(Holder::unwrapKey).map(k -> k.location().getPath().replaceFirst("^(long|strong)_", "")).orElse("empty");
	}
	public List<MobEffectInstance> getEffects() { return effects; }
}
