// Stand-in for Mojang libraries.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.serialization.*;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;
	public RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) { this.getter = getter; this.codec = codec; }

	public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { RecordCodecBuilder<O, O> b = builder.apply(new Instance<>()); return b.codec; }

	// Stand-in: joins field builders into the builder of the record, calling the constructor with the read fields.
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <O> RecordCodecBuilder<O, O> combine(Function<Object[], O> constructor, RecordCodecBuilder<?, ?>... fields) {
		return new RecordCodecBuilder<>(Function.identity(), new MapCodec<O>() {
			@Override public void write(O value, Map<String, Object> out) {
				for (RecordCodecBuilder f : fields) f.codec.write(f.getter.apply(value), out);
			}
			@Override public O read(Map<String, Object> in) {
				Object[] values = new Object[fields.length];
				for (int i = 0; i < fields.length; i++) values[i] = fields[i].codec.read(in);
				return constructor.apply(values);
			}
		});
	}

	public static final class Mu<O> { }

	/**
	 * Offers group for one, two, three or six fields only; Mojang's Instance goes up to sixteen.
	 */
	public static final class Instance<O> {
		public <T1> Products.P1<Mu<O>, T1> group(RecordCodecBuilder<O, T1> t1) { return new Products.P1<>(t1); }
		public <T1, T2> Products.P2<Mu<O>, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) { return new Products.P2<>(t1, t2); }
		public <T1, T2, T3> Products.P3<Mu<O>, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) { return new Products.P3<>(t1, t2, t3); }
		public <T1, T2, T3, T4, T5, T6> Products.P6<Mu<O>, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
				RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) { return new Products.P6<>(t1, t2, t3, t4, t5, t6); }
	}
}
