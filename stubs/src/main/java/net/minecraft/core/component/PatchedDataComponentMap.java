// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;

import java.util.*;
import javax.annotation.Nullable;

public final class PatchedDataComponentMap implements DataComponentMap {
	private final DataComponentMap prototype;
	private final Map<DataComponentType<?>, Optional<?>> patch;

	public PatchedDataComponentMap(DataComponentMap prototype) { this(prototype, new HashMap<>()); }
	private PatchedDataComponentMap(DataComponentMap prototype, Map<DataComponentType<?>, Optional<?>> patch) { this.prototype = prototype; this.patch = patch; }
	public static PatchedDataComponentMap fromPatch(DataComponentMap prototype, DataComponentPatch patch) {
		PatchedDataComponentMap m = new PatchedDataComponentMap(prototype);
		m.applyPatch(patch);
		return m;
	}
	@SuppressWarnings("unchecked")
	@Override @Nullable public <T> T get(DataComponentType<? extends T> type) {
		Optional<?> p = patch.get(type);
		return p != null ? (T) p.orElse(null) : prototype.get(type);
	}
	@Nullable public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
		@SuppressWarnings("unchecked") T old = (T) get(type);
		if (value == null) remove(type);
		else if (Objects.equals(prototype.get(type), value)) patch.remove(type);
		else patch.put(type, Optional.of(value));
		return old;
	}
	@Nullable public <T> T remove(DataComponentType<? extends T> type) {
		T old = get(type);
		if (prototype.has(type)) patch.put(type, Optional.empty()); else patch.remove(type);
		return old;
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void applyPatch(DataComponentPatch p) {
		p.map.forEach((type, value) -> { if (value.isPresent()) set((DataComponentType) type, value.get()); else remove(type); });
	}
	public DataComponentPatch asPatch() { return patch.isEmpty() ? DataComponentPatch.EMPTY : new DataComponentPatch(new HashMap<>(patch)); }
	public PatchedDataComponentMap copy() { return new PatchedDataComponentMap(prototype, new HashMap<>(patch)); }
	@Override public Set<DataComponentType<?>> keySet() {
		Set<DataComponentType<?>> keys = new LinkedHashSet<>(prototype.keySet());
		patch.forEach((type, value) -> { if (value.isPresent()) keys.add(type); else keys.remove(type); });
		return keys;
	}
}
