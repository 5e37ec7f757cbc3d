// Stand-in for Mojang libraries.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.Function;

// Stand-in core: a map codec writes its fields into, and reads them from, a plain Java map.
public abstract class MapCodec<A> {
	public abstract void write(A value, Map<String, Object> out);
	public abstract A read(Map<String, Object> in);

	@SuppressWarnings("unchecked")
	public static Map<String, Object> asMap(Object o) {
		if (o instanceof Map<?, ?> m) return (Map<String, Object>) m;
		throw new IllegalArgumentException("Not a map: " + o);
	}
	static <A> MapCodec<A> field(String name, Codec<A> codec, A defaultValue, boolean optional) {
		return new MapCodec<>() {
			@Override public void write(A value, Map<String, Object> out) { if (value != null && !(optional && value.equals(defaultValue))) out.put(name, codec.write(value)); }
			@Override public A read(Map<String, Object> in) {
				if (!in.containsKey(name)) { if (optional) return defaultValue; throw new IllegalArgumentException("No key " + name + " in " + in); }
				return codec.read(in.get(name));
			}
		};
	}
	public static <A> MapCodec<A> unit(java.util.function.Supplier<A> value) {
		return new MapCodec<>() {
			@Override public void write(A v, Map<String, Object> out) { }
			@Override public A read(Map<String, Object> in) { return value.get(); }
		};
	}
	public Codec<A> codec() {
		return new Codec<>() {
			@Override public Object write(A value) { Map<String, Object> out = new LinkedHashMap<>(); MapCodec.this.write(value, out); return out; }
			@Override public A read(Object value) { return MapCodec.this.read(asMap(value)); }
		};
	}
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(getter, this); }
	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		MapCodec<A> self = this;
		return new MapCodec<>() {
			@Override public void write(S value, Map<String, Object> out) { self.write(from.apply(value), out); }
			@Override public S read(Map<String, Object> in) { return to.apply(self.read(in)); }
		};
	}
}
