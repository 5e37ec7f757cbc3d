// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class DataComponentPatch {
	public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());
	public static final Codec<DataComponentPatch> CODEC = new Codec<>() {
		@Override @SuppressWarnings({"unchecked", "rawtypes"}) public Object write(DataComponentPatch patch) {
			Map<String, Object> out = new LinkedHashMap<>();
			patch.map.forEach((type, value) -> {
				ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
				if (id == null || type.isTransient()) return;
				if (value.isPresent()) out.put(id.toString(), ((Codec) type.codecOrThrow()).write(value.get()));
				else out.put("!" + id, new LinkedHashMap<>());
			});
			return out;
		}
		@Override public DataComponentPatch read(Object value) {
			Builder b = builder();
			MapCodec.asMap(value).forEach((k, v) -> {
				boolean removed = k.startsWith("!");
				DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(removed ? k.substring(1) : k));
				if (type == null) throw new IllegalArgumentException("No component with type: '" + k + "'");
				if (removed) b.map.put(type, Optional.empty());
				else b.map.put(type, Optional.of(type.codecOrThrow().read(v)));
			});
			return b.build();
		}
	};
	final Map<DataComponentType<?>, Optional<?>> map;

	DataComponentPatch(Map<DataComponentType<?>, Optional<?>> map) { this.map = map; }
	public static Builder builder() { return new Builder(); }
	@SuppressWarnings("unchecked")
	@Nullable public <T> Optional<? extends T> get(DataComponentType<? extends T> type) { return (Optional<? extends T>) map.get(type); }
	public Set<Map.Entry<DataComponentType<?>, Optional<?>>> entrySet() { return Collections.unmodifiableMap(map).entrySet(); }
	public int size() { return map.size(); }
	public boolean isEmpty() { return map.isEmpty(); }
	@Override public boolean equals(Object o) { return o instanceof DataComponentPatch p && map.equals(p.map); }
	@Override public int hashCode() { return map.hashCode(); }
	@Override public String toString() { return "DataComponentPatch" + map; }

	public static class Builder {
		private final Map<DataComponentType<?>, Optional<?>> map = new HashMap<>();
		public <T> Builder set(DataComponentType<T> type, T value) { map.put(type, Optional.of(value)); return this; }
		public <T> Builder remove(DataComponentType<T> type) { map.put(type, Optional.empty()); return this; }
		public DataComponentPatch build() { return map.isEmpty() ? EMPTY : new DataComponentPatch(new HashMap<>(map)); }
	}
}
