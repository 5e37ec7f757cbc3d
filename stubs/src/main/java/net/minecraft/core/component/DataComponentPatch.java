// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class DataComponentPatch {
	public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());
	public static final Codec<DataComponentPatch> CODEC = new Codec<>() {
		@Override @SuppressWarnings({"unchecked", "rawtypes"}) public Object write(DataComponentPatch patch) {
			Map<String, Object> out = new LinkedHashMap<>();
			patch.map.forEach((type, value) -> {
				ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
				Codec codec = type.codec();
				if (id == null || codec == null) return;
				if (value.isPresent()) out.put(id.toString(), codec.write(value.get()));
				else out.put("!" + id, new LinkedHashMap<>());
			});
			return out;
		}
		@Override public DataComponentPatch read(Object value) {
			Map<DataComponentType<?>, Optional<?>> map = new HashMap<>();
			MapCodec.asMap(value).forEach((k, v) -> {
				boolean removed = k.startsWith("!");
				DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(removed ? k.substring(1) : k));
				if (type == null || type.codec() == null) throw new IllegalArgumentException("No persistent component with type: '" + k + "'");
				map.put(type, removed ? Optional.empty() : Optional.of(type.codec().read(v)));
			});
			return map.isEmpty() ? EMPTY : new DataComponentPatch(map);
		}
	};
	final Map<DataComponentType<?>, Optional<?>> map;

	DataComponentPatch(Map<DataComponentType<?>, Optional<?>> map) { this.map = map; }
	public boolean isEmpty() { return map.isEmpty(); }
}
