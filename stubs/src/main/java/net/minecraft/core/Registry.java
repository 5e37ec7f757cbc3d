// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();
	// Stand-in: the writable side (WritableRegistry in the game).
	Holder.Reference<T> register(ResourceKey<T> key, T value);
	@Nullable T get(@Nullable ResourceLocation location);
	@Nullable ResourceLocation getKey(T value);
	Optional<ResourceKey<T>> getResourceKey(T value);
	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);
	Optional<Holder.Reference<T>> getHolder(ResourceLocation location);
	Holder<T> wrapAsHolder(T value);
	Set<ResourceLocation> keySet();
	Set<Map.Entry<ResourceKey<T>, T>> entrySet();
	Stream<Holder.Reference<T>> holders();
	// Stand-in host: replaces all tags of this registry (the server's tag loading calls it).
	void bindTags(Map<TagKey<T>, List<Holder<T>>> tags);
	void addAlias(ResourceLocation from, ResourceLocation to);

	default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key)); }
	default Stream<T> stream() { return holders().map(Holder.Reference::value); }
	default Codec<T> byNameCodec() { return holderByNameCodec().xmap(Holder::value, this::wrapAsHolder); }
	default Codec<Holder<T>> holderByNameCodec() {
		return ResourceLocation.CODEC.flatXmap(l -> getHolder(l).<DataResult<Holder<T>>>map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key() + ": " + l)),
				h -> h.unwrapKey().map(k -> DataResult.success(k.location())).orElseGet(() -> DataResult.error(() -> "Unregistered holder in " + key() + ": " + h)));
	}

	static <T> T register(Registry<? super T> registry, String name, T value) { return register(registry, ResourceLocation.parse(name), value); }
	@SuppressWarnings("unchecked")
	static <V, T extends V> T register(Registry<V> registry, ResourceLocation location, T value) { return register(registry, ResourceKey.create((ResourceKey<Registry<V>>) registry.key(), location), value); }
	static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { registry.register(key, value); return value; }
	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) { return registry.register(key, value); }
	@SuppressWarnings("unchecked")
	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation location, T value) { return registry.register(ResourceKey.create((ResourceKey<Registry<T>>) registry.key(), location), value); }
}
