// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final Map<ResourceLocation, ResourceLocation> aliases = new HashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	@Override public ResourceKey<? extends Registry<T>> key() { return key; }
	/**
	 * This registry is never frozen, so entries can be registered at any time, and it keeps no
	 * numeric ids; the game's registry throws once frozen and numbers each entry.
	 */
	@Override public synchronized Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
		if (byLocation.containsKey(entryKey.location()) || byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate '" + entryKey + "' to registry " + key);
		Holder.Reference<T> ref = new Holder.Reference<>(entryKey, value);
		byLocation.put(entryKey.location(), ref);
		byValue.put(value, ref);
		return ref;
	}
	@Override @Nullable public T get(@Nullable ResourceLocation location) { return getHolder(location).map(Holder::value).orElse(null); }
	@Override @Nullable public ResourceLocation getKey(T value) { return getResourceKey(value).map(ResourceKey::location).orElse(null); }
	@Override public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
	@Override public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) { return getHolder(k.location()); }
	@Override public Optional<Holder.Reference<T>> getHolder(ResourceLocation location) { return Optional.ofNullable(byLocation.get(aliases.getOrDefault(location, location))); }
	@Override public void addAlias(ResourceLocation from, ResourceLocation to) { if (!from.equals(to)) aliases.put(from, to); }
	@Override public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> r = byValue.get(value); return r != null ? r : Holder.direct(value); }
	@Override public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byLocation.keySet()); }
	@Override public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		Map<ResourceKey<T>, T> m = new LinkedHashMap<>();
		byLocation.values().forEach(r -> m.put(r.key(), r.value()));
		return Collections.unmodifiableSet(m.entrySet());
	}
	@Override public Stream<Holder.Reference<T>> holders() { return List.copyOf(byLocation.values()).stream(); }
	@Override public Iterator<T> iterator() { return stream().iterator(); }
	@Override public synchronized void bindTags(Map<TagKey<T>, List<Holder<T>>> newTags) {
		byLocation.values().forEach(r -> r.tags = new HashSet<>());
		newTags.forEach((tag, holders) -> { for (Holder<T> h : holders) if (h instanceof Holder.Reference<T> r) r.tags.add(tag); });
	}
	@Override public String toString() { return "Registry[" + key.location() + "]"; }
}
