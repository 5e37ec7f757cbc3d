// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.stream.*;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
	public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
	private static final Codec<Slot> SLOT_CODEC = RecordCodecBuilder.create(i -> i.group(
			Codec.intRange(0, 255).fieldOf("slot").forGetter(Slot::index),
			ItemStack.CODEC.fieldOf("item").forGetter(Slot::item)
	).apply(i, Slot::new));
	/**
	 * The slot list has no length cap here; the game's codec takes at most 256 entries.
	 */
	public static final Codec<ItemContainerContents> CODEC = SLOT_CODEC.listOf().xmap(slots -> {
		ItemStack[] items = new ItemStack[slots.stream().mapToInt(s -> s.index + 1).max().orElse(0)];
		Arrays.fill(items, ItemStack.EMPTY);
		slots.forEach(s -> items[s.index] = s.item);
		return fromItems(Arrays.asList(items));
	}, c -> IntStream.range(0, c.items.size()).filter(i -> !c.items.get(i).isEmpty()).mapToObj(i -> new Slot(i, c.items.get(i))).toList());
	private final List<ItemStack> items;

	private ItemContainerContents(List<ItemStack> items) { this.items = items; }
	public static ItemContainerContents fromItems(List<ItemStack> items) {
		int size = items.size();
		while (size > 0 && items.get(size - 1).isEmpty()) size--;
		return size == 0 ? EMPTY : new ItemContainerContents(items.subList(0, size).stream().map(ItemStack::copy).toList());
	}
	public Stream<ItemStack> stream() { return items.stream().map(ItemStack::copy); }

	@Override public boolean equals(Object o) {
		return o == this || o instanceof ItemContainerContents c && c.items.size() == items.size() && IntStream.range(0, items.size()).allMatch(i -> ItemStack.matches(items.get(i), c.items.get(i)));
	}
	@Override public int hashCode() { return items.size(); }

	record Slot(int index, ItemStack item) { }
}
