// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();
	Optional<ResourceKey<T>> unwrapKey();
	Stream<TagKey<T>> tags();
	default boolean is(ResourceKey<T> key) { return unwrapKey().map(k -> k == key).orElse(false); }
	default boolean is(TagKey<T> tag) { return tags().anyMatch(tag::equals); }
	default boolean is(Holder<T> other) { return this == other || (unwrapKey().isPresent() ? unwrapKey().equals(other.unwrapKey()) : value() == other.value()); }
	static <T> Holder<T> direct(T value) { return new Direct<>(value); }

	record Direct<T>(T value) implements Holder<T> {
		@Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
		@Override public Stream<TagKey<T>> tags() { return Stream.empty(); }
	}

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;
		/**
		 * Starts empty, so tag checks before bindTags give false; the game's Reference throws
		 * until its tags are bound.
		 */
		Set<TagKey<T>> tags = new HashSet<>();

		Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
		public ResourceKey<T> key() { return key; }
		@Override public T value() { return value; }
		@Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
		@Override public Stream<TagKey<T>> tags() { return tags.stream(); }
		@Override public boolean is(TagKey<T> tag) { return tags.contains(tag); }
		@Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
	}
}
