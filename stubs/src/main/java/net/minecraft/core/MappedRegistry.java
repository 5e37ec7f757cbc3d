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
	private final List<Holder.Reference<T>> byId = new ArrayList<>();
	private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();
	private final Map<ResourceLocation, ResourceLocation> aliases = new java.util.HashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	@Override public ResourceKey<? extends Registry<T>> key() { return key; }
	@Override public synchronized Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
		if (byLocation.containsKey(entryKey.location())) throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry");
		if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key);
		Holder.Reference<T> ref = new Holder.Reference<>(this, entryKey, value);
		byLocation.put(entryKey.location(), ref);
		byValue.put(value, ref);
		byId.add(ref);
		return ref;
	}
	@Override @Nullable public T get(@Nullable ResourceLocation location) { Holder.Reference<T> r = byLocation.get(aliases.getOrDefault(location, location)); return r == null ? null : r.value(); }
	@Override @Nullable public T get(@Nullable ResourceKey<T> k) { return k == null ? null : get(k.location()); }
	@Override @Nullable public ResourceLocation getKey(T value) { Holder.Reference<T> r = byValue.get(value); return r == null ? null : r.key().location(); }
	@Override public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
	@Override public int getId(@Nullable T value) { Holder.Reference<T> r = byValue.get(value); return r == null ? -1 : byId.indexOf(r); }
	@Override @Nullable public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id).value() : null; }
	@Override public int size() { return byId.size(); }
	@Override public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) { return getHolder(k.location()); }
	@Override public Optional<Holder.Reference<T>> getHolder(ResourceLocation location) { return Optional.ofNullable(byLocation.get(aliases.getOrDefault(location, location))); }
	@Override public void addAlias(ResourceLocation from, ResourceLocation to) { if (!from.equals(to)) aliases.put(from, to); }
	@Override public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> r = byValue.get(value); return r != null ? r : Holder.direct(value); }
	@Override public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byLocation.keySet()); }
	@Override public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		Map<ResourceKey<T>, T> m = new LinkedHashMap<>();
		byId.forEach(r -> m.put(r.key(), r.value()));
		return Collections.unmodifiableSet(m.entrySet());
	}
	@Override public Stream<Holder.Reference<T>> holders() { return List.copyOf(byId).stream(); }
	@Override public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag)); }
	@Override public Stream<TagKey<T>> getTagNames() { return tags.keySet().stream(); }
	@Override public Iterator<T> iterator() { return stream().iterator(); }
	@Override public synchronized void bindTags(Map<TagKey<T>, List<Holder<T>>> newTags) {
		byId.forEach(r -> r.tags = new java.util.HashSet<>());
		tags.clear();
		newTags.forEach((tag, holders) -> {
			HolderSet.Named<T> set = new HolderSet.Named<>(tag);
			set.bind(holders);
			tags.put(tag, set);
			for (Holder<T> h : holders) if (h instanceof Holder.Reference<T> r) r.tags.add(tag);
		});
	}
	@Override public HolderLookup.RegistryLookup<T> asLookup() {
		return new HolderLookup.RegistryLookup<>() {
			@Override public ResourceKey<? extends Registry<? extends T>> key() { return key; }
			@Override public Optional<Holder.Reference<T>> get(ResourceKey<T> k) { return getHolder(k); }
			@Override public Optional<HolderSet.Named<T>> get(TagKey<T> tag) { return getTag(tag); }
			@Override public Stream<Holder.Reference<T>> listElements() { return holders(); }
		};
	}
	@Override public String toString() { return "Registry[" + key.location() + " (" + byId.size() + ")]"; }
}
