// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
	protected final O owner;
	private final Map<Property<?>, Comparable<?>> values;
	Map<Map<Property<?>, Comparable<?>>, S> table;

	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }

	public boolean hasProperty(Property<?> p) { return values.containsKey(p); }

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> p) {
		if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p.getName() + " as it does not exist in " + owner);
		return (T) values.get(p);
	}

	public <T extends Comparable<T>, V extends T> S setValue(Property<T> p, V v) {
		Map<Property<?>, Comparable<?>> next = new HashMap<>(values);
		next.put(p, v);
		S s = table.get(next);
		// Unlike the game, a missing property and a disallowed value give this same message.
		if (s == null) throw new IllegalArgumentException("Cannot set property " + p.getName() + " to " + v + " on " + owner);
		return s;
	}

	public <T extends Comparable<T>> S cycle(Property<T> p) {
		var all = p.getPossibleValues();
		return setValue(p, all.get((all.indexOf(getValue(p)) + 1) % all.size()));
	}
}
