// Stand-in for REI.
package me.shedaniel.rei.api.common.entry;

import java.util.*;

public final class EntryIngredient extends AbstractList<EntryStack<?>> {
	private final List<EntryStack<?>> stacks;

	private EntryIngredient(List<EntryStack<?>> stacks) { this.stacks = stacks; }

	public static EntryIngredient of(EntryStack<?>... stacks) { return new EntryIngredient(List.of(stacks)); }
	public static EntryIngredient of(Iterable<? extends EntryStack<?>> stacks) { List<EntryStack<?>> list = new ArrayList<>(); stacks.forEach(list::add); return new EntryIngredient(list); }
	@Override public EntryStack<?> get(int index) { return stacks.get(index); }
	@Override public int size() { return stacks.size(); }
}
