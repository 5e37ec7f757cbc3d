// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();
	boolean isBound();
	Optional<ResourceKey<T>> unwrapKey();
	Stream<TagKey<T>> tags();
	default boolean is(ResourceLocation location) { return unwrapKey().map(k -> k.location().equals(location)).orElse(false); }
	default boolean is(ResourceKey<T> key) { return unwrapKey().map(k -> k == key).orElse(false); }
	default boolean is(TagKey<T> tag) { return tags().anyMatch(tag::equals); }
	default boolean is(Holder<T> other) { return this == other || (unwrapKey().isPresent() ? unwrapKey().equals(other.unwrapKey()) : value() == other.value()); }
	default String getRegisteredName() { return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]"); }
	static <T> Holder<T> direct(T value) { return new Direct<>(value); }

	record Direct<T>(T value) implements Holder<T> {
		@Override public boolean isBound() { return true; }
		@Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
		@Override public Stream<TagKey<T>> tags() { return Stream.empty(); }
	}

	class Reference<T> implements Holder<T> {
		private final Registry<T> owner;
		private final ResourceKey<T> key;
		private T value;
		Set<TagKey<T>> tags = new HashSet<>();

		Reference(Registry<T> owner, ResourceKey<T> key, T value) { this.owner = owner; this.key = key; this.value = value; }
		public ResourceKey<T> key() { return key; }
		public Registry<T> owner() { return owner; }
		@Override public T value() {
			if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry " + owner.key());
			return value;
		}
		@Override public boolean isBound() { return value != null; }
		@Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
		@Override public Stream<TagKey<T>> tags() { return tags.stream(); }
		@Override public boolean is(TagKey<T> tag) { return tags.contains(tag); }
		@Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
	}
}
