// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;

// Stand-in: an enchantment is its description; effects are not modelled.
public record Enchantment(Component description) {
	public static final Codec<Holder<Enchantment>> CODEC = Codec.lazyInitialized(() -> registry().holderByNameCodec());

	@SuppressWarnings("unchecked")
	static Registry<Enchantment> registry() { return (Registry<Enchantment>) BuiltInRegistries.REGISTRY.get(Registries.ENCHANTMENT.location()); }
}
