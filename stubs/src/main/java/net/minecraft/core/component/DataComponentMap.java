// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;

import java.util.*;
import javax.annotation.Nullable;

public interface DataComponentMap {
	DataComponentMap EMPTY = new Simple(Map.of());
	@Nullable <T> T get(DataComponentType<? extends T> type);
	Set<DataComponentType<?>> keySet();
	default <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { T v = get(type); return v != null ? v : defaultValue; }
	default boolean has(DataComponentType<?> type) { return get(type) != null; }
	static Builder builder() { return new Builder(); }

	class Builder {
		private final Map<DataComponentType<?>, Object> map = new HashMap<>();
		public <T> Builder set(DataComponentType<T> type, @Nullable T value) { if (value != null) map.put(type, value); else map.remove(type); return this; }
		public DataComponentMap build() { return map.isEmpty() ? EMPTY : new Simple(new HashMap<>(map)); }
	}

	record Simple(Map<DataComponentType<?>, Object> map) implements DataComponentMap {
		@SuppressWarnings("unchecked")
		@Override @Nullable public <T> T get(DataComponentType<? extends T> type) { return (T) map.get(type); }
		@Override public Set<DataComponentType<?>> keySet() { return Collections.unmodifiableSet(map.keySet()); }
	}
}
