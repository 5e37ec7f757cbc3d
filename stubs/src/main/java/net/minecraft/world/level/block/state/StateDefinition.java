// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
	private final List<S> states = new ArrayList<>();

	private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
		List<Map<Property<?>, Comparable<?>>> combos = List.of(Map.of());
		for (Property<?> p : properties) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (var base : combos) for (Comparable<?> v : p.getPossibleValues()) { var m = new HashMap<>(base); m.put(p, v); next.add(m); }
			combos = next;
		}
		Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
		for (var values : combos) { S s = factory.create(owner, values); s.table = table; table.put(values, s); states.add(s); }
	}

	public List<S> getPossibleStates() { return states; }
	public S any() { return states.get(0); }

	public interface Factory<O, S> { S create(O owner, Map<Property<?>, Comparable<?>> values); }

	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) { this.owner = owner; }

		/**
		 * Unlike the game, which throws on a duplicate or malformed property name, this stub
		 * accepts any property.
		 */
		public Builder<O, S> add(Property<?>... props) { properties.addAll(List.of(props)); return this; }

		public StateDefinition<O, S> create(Factory<O, S> factory) { return new StateDefinition<>(owner, properties, factory); }
	}
}
