// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Holder;

// The enchantments on a stack with their levels (stand-in: written as the plain id -> level map).
public final class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
	public static final Codec<ItemEnchantments> CODEC = Codec.unboundedMap(Enchantment.CODEC, Codec.intRange(1, 255)).xmap(ItemEnchantments::new, e -> e.enchantments);
	private final Map<Holder<Enchantment>, Integer> enchantments;

	ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) { this.enchantments = Map.copyOf(enchantments); }
	public int getLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
	public Set<Holder<Enchantment>> keySet() { return enchantments.keySet(); }
	public boolean isEmpty() { return enchantments.isEmpty(); }
	/**
	 * Compares only the levels; Minecraft's also keeps and compares whether the enchantments show
	 * in the tooltip, and this stub has no flag for that.
	 */
	@Override public boolean equals(Object o) { return o == this || o instanceof ItemEnchantments e && enchantments.equals(e.enchantments); }
	@Override public int hashCode() { return enchantments.hashCode(); }

	public static class Mutable {
		private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

		public Mutable(ItemEnchantments from) { enchantments.putAll(from.enchantments); }
		public void set(Holder<Enchantment> enchantment, int level) { if (level <= 0) enchantments.remove(enchantment); else enchantments.put(enchantment, Math.min(level, 255)); }
		public ItemEnchantments toImmutable() { return new ItemEnchantments(enchantments); }
	}
}
