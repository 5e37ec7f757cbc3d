// Stand-in for Mojang libraries.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

// Stand-in core: a codec writes its value as a plain Java tree (JavaOps) and reads it back; ops convert the tree.
public interface Codec<A> {
	Object write(A value);
	A read(Object value);

	Codec<Boolean> BOOL = of(v -> v, o -> o instanceof Boolean b ? b : num(o).byteValue() != 0);
	Codec<Integer> INT = of(v -> v, o -> num(o).intValue());
	Codec<Float> FLOAT = of(v -> v, o -> num(o).floatValue());
	Codec<String> STRING = of(v -> v, o -> { if (o instanceof String s) return s; throw new IllegalArgumentException("Not a string: " + o); });

	private static Number num(Object o) { if (o instanceof Number n) return n; throw new IllegalArgumentException("Not a number: " + o); }
	private static <A> Codec<A> of(Function<A, Object> w, Function<Object, A> r) {
		return new Codec<>() {
			@Override public Object write(A value) { return w.apply(value); }
			@Override public A read(Object value) { return r.apply(value); }
		};
	}
	private static <A> A unwrap(DataResult<A> r) { return r.getOrThrow(IllegalArgumentException::new); }

	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
		try { return DataResult.success(JavaOps.INSTANCE.convertTo(ops, write(input))); }
		catch (RuntimeException e) { return DataResult.error(() -> String.valueOf(e.getMessage())); }
	}
	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
		try { return DataResult.success(read(ops.convertTo(JavaOps.INSTANCE, input))); }
		catch (RuntimeException e) { return DataResult.error(() -> String.valueOf(e.getMessage())); }
	}
	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return of(s -> write(from.apply(s)), o -> to.apply(read(o))); }
	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) { return flatXmap(to, s -> DataResult.success(from.apply(s))); }
	default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
		return of(s -> write(unwrap(from.apply(s))), o -> unwrap(to.apply(read(o))));
	}
	default Codec<A> validate(Function<A, DataResult<A>> check) { return flatXmap(check, check); }
	default Codec<List<A>> listOf() { return list(this); }
	default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this, null, false); }
	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		MapCodec<A> f = MapCodec.field(name, this, null, true);
		return f.xmap(Optional::ofNullable, o -> o.orElse(null));
	}
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return MapCodec.field(name, this, defaultValue, true); }
	default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) { return dispatch("type", type, codec); }
	@SuppressWarnings("unchecked")
	default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return of(e -> {
			A t = type.apply(e);
			Map<String, Object> out = new LinkedHashMap<>();
			out.put(typeKey, write(t));
			((MapCodec<E>) codec.apply(t)).write(e, out);
			return out;
		}, o -> {
			Map<String, Object> in = MapCodec.asMap(o);
			if (!in.containsKey(typeKey)) throw new IllegalArgumentException("No key " + typeKey + " in " + o);
			return codec.apply(read(in.get(typeKey))).read(in);
		});
	}

	static <A> Codec<List<A>> list(Codec<A> element) {
		return of(l -> { List<Object> out = new ArrayList<>(); for (A a : l) out.add(element.write(a)); return out; },
				o -> { if (!(o instanceof List<?> l)) throw new IllegalArgumentException("Not a list: " + o); return l.stream().map(element::read).toList(); });
	}
	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> key, Codec<V> value) {
		return of(m -> { Map<String, Object> out = new LinkedHashMap<>(); m.forEach((k, v) -> out.put((String) key.write(k), value.write(v))); return out; },
				o -> { Map<K, V> m = new LinkedHashMap<>(); MapCodec.asMap(o).forEach((k, v) -> m.put(key.read(k), value.read(v))); return Map.copyOf(m); });
	}
	/**
	 * Calls the supplier again on every read and write; Mojang's lazyInitialized memoizes the
	 * supplied codec.
	 */
	static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> s) { return of(v -> s.get().write(v), o -> s.get().read(o)); }
	static <A> Codec<A> unit(A value) { return of(v -> new LinkedHashMap<>(), o -> value); }
	static Codec<Integer> intRange(int min, int max) { return INT.validate(v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]")); }
}
