// Stand-in for Mojang libraries.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
	T empty();
	T createNumeric(Number value);
	default T createByte(byte v) { return createNumeric(v); }
	default T createShort(short v) { return createNumeric(v); }
	default T createInt(int v) { return createNumeric(v); }
	default T createLong(long v) { return createNumeric(v); }
	default T createFloat(float v) { return createNumeric(v); }
	default T createDouble(double v) { return createNumeric(v); }
	T createBoolean(boolean value);
	T createString(String value);
	T createList(Stream<T> input);
	T createMap(Map<T, T> map);
	DataResult<Number> getNumberValue(T input);
	default DataResult<Boolean> getBooleanValue(T input) { return getNumberValue(input).map(n -> n.byteValue() != 0); }
	DataResult<String> getStringValue(T input);
	DataResult<Stream<T>> getStream(T input);
	DataResult<Stream<Pair<T, T>>> getMapValues(T input);
	<U> U convertTo(DynamicOps<U> outOps, T input);

	default <U> U convertMap(DynamicOps<U> outOps, T input) {
		Map<U, U> out = new java.util.LinkedHashMap<>();
		getMapValues(input).getOrThrow().forEach(p -> out.put(convertTo(outOps, p.getFirst()), convertTo(outOps, p.getSecond())));
		return outOps.createMap(out);
	}
	default <U> U convertList(DynamicOps<U> outOps, T input) { return outOps.createList(getStream(input).getOrThrow().map(e -> convertTo(outOps, e))); }
}
