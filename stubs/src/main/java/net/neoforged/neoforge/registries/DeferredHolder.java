// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;
	@Nullable private Holder<R> holder;

	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
		return new DeferredHolder<>(ResourceKey.create(registryKey, valueName));
	}

	@SuppressWarnings("unchecked")
	@Nullable
	private Holder<R> holder() {
		if (holder == null) {
			Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
			if (registry != null) holder = registry.getHolder(key).orElse(null);
		}
		return holder;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get() { return (T) value(); }

	@Override
	public R value() {
		if (holder() == null) throw new IllegalStateException("Registry Object not present: " + key);
		return holder.value();
	}

	public ResourceLocation getId() { return key.location(); }
	public ResourceKey<R> getKey() { return key; }
	@Override public boolean isBound() { return holder() != null && holder.isBound(); }
	@Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
	@Override public Stream<TagKey<R>> tags() { return holder() == null ? Stream.empty() : holder.tags(); }
	@Override public boolean equals(Object o) { return this == o || o instanceof Holder<?> h && h.unwrapKey().map(key::equals).orElse(false); }
	@Override public int hashCode() { return key.hashCode(); }
	@Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
