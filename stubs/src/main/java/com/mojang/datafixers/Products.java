// Stand-in for Mojang libraries.
package com.mojang.datafixers;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.*;

/**
 * Only P1, P2, P3 and P6 exist here, and apply builds the record codec directly through combine,
 * ignoring the Instance argument.
 */
@SuppressWarnings("unchecked")
public interface Products {
	record P1<F, T1>(RecordCodecBuilder<?, T1> t1) {
		public <O> RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> i, Function<T1, O> f) { return RecordCodecBuilder.combine(v -> f.apply((T1) v[0]), t1); }
	}
	record P2<F, T1, T2>(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2) {
		public <O> RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> i, BiFunction<T1, T2, O> f) { return RecordCodecBuilder.combine(v -> f.apply((T1) v[0], (T2) v[1]), t1, t2); }
	}
	record P3<F, T1, T2, T3>(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3) {
		public <O> RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> i, Function3<T1, T2, T3, O> f) {
			return RecordCodecBuilder.combine(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2]), t1, t2, t3);
		}
	}
	record P6<F, T1, T2, T3, T4, T5, T6>(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3, RecordCodecBuilder<?, T4> t4, RecordCodecBuilder<?, T5> t5,
			RecordCodecBuilder<?, T6> t6) {
		public <O> RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> i, Function6<T1, T2, T3, T4, T5, T6, O> f) {
			return RecordCodecBuilder.combine(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]), t1, t2, t3, t4, t5, t6);
		}
	}
}
