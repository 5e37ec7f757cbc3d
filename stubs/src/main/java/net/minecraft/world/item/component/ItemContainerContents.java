// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
	public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
	private static final Codec<Slot> SLOT_CODEC = RecordCodecBuilder.create(i -> i.group(
			Codec.intRange(0, 255).fieldOf("slot").forGetter(Slot::index),
			ItemStack.CODEC.fieldOf("item").forGetter(Slot::item)
	).apply(i, Slot::new));
	public static final Codec<ItemContainerContents> CODEC = SLOT_CODEC.listOf().xmap(ItemContainerContents::fromSlots, ItemContainerContents::asSlots);
	private final List<ItemStack> items;

	private ItemContainerContents(List<ItemStack> items) { this.items = items; }
	public static ItemContainerContents fromItems(List<ItemStack> items) {
		int last = items.size() - 1;
		while (last >= 0 && items.get(last).isEmpty()) last--;
		if (last < 0) return EMPTY;
		List<ItemStack> copy = new ArrayList<>();
		for (int i = 0; i <= last; i++) copy.add(items.get(i).copy());
		return new ItemContainerContents(copy);
	}
	private static ItemContainerContents fromSlots(List<Slot> slots) {
		int size = slots.stream().mapToInt(s -> s.index + 1).max().orElse(0);
		List<ItemStack> items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
		for (Slot s : slots) items.set(s.index, s.item);
		return fromItems(items);
	}
	private List<Slot> asSlots() {
		List<Slot> slots = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty()) slots.add(new Slot(i, items.get(i)));
		return slots;
	}
	public Stream<ItemStack> stream() { return items.stream().map(ItemStack::copy); }

	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ItemContainerContents c) || c.items.size() != items.size()) return false;
		for (int i = 0; i < items.size(); i++) if (!ItemStack.matches(items.get(i), c.items.get(i))) return false;
		return true;
	}
	@Override public int hashCode() {
		int h = 0;
		for (ItemStack s : items) h = 31 * h + (s.isEmpty() ? 0 : s.getItem().hashCode() * 31 + s.getCount());
		return h;
	}

	record Slot(int index, ItemStack item) { }
}
