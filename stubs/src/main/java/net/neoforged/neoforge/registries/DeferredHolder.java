// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;
	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
	// The registry's holder, once the registry and this entry exist
	@SuppressWarnings("unchecked")
	private Optional<Holder.Reference<R>> holder() {
		// The entry is looked up afresh on each call; NeoForge binds the holder once and keeps it.
		return Optional.ofNullable((Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry())).flatMap(registry -> registry.getHolder(key));
	}
	@Override
	@SuppressWarnings("unchecked")
	public T get() { return (T) value(); }
	@Override public R value() { return holder().orElseThrow(() -> new IllegalStateException("Registry Object not present: " + key)).value(); }
	public ResourceLocation getId() { return key.location(); }
	public ResourceKey<R> getKey() { return key; }
	@Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
	@Override public Stream<TagKey<R>> tags() { return holder().stream().flatMap(Holder::tags); }
	@Override public boolean equals(Object o) { return this == o || o instanceof Holder<?> h && h.unwrapKey().map(key::equals).orElse(false); }
	@Override public int hashCode() { return key.hashCode(); }
}
