// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;

public class Enchantments {
	public static final ResourceKey<Enchantment> MENDING = register("mending");

	private static ResourceKey<Enchantment> register(String name) {
		ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
		// Loading this class registers the entry; Minecraft's only makes the key.
		Enchantment.registry().register(key, new Enchantment(Component.translatable("enchantment.minecraft." + name)));
		return key;
	}
}
