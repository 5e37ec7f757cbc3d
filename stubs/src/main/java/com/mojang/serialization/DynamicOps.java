// Stand-in for Mojang libraries.
package com.mojang.serialization;

import java.util.*;
import java.util.stream.Stream;

public interface DynamicOps<T> {
	T empty();
	T createNumeric(Number value);
	T createBoolean(boolean value);
	T createString(String value);
	T createList(Stream<T> input);
	T createMap(Map<T, T> map);
	<U> U convertTo(DynamicOps<U> outOps, T input);
	/**
	 * Takes a Java map with string keys, whereas Mojang's convertMap takes a T value.
	 */
	default <U> U convertMap(DynamicOps<U> outOps, Map<String, T> input) {
		Map<U, U> out = new LinkedHashMap<>();
		input.forEach((k, v) -> out.put(outOps.createString(k), convertTo(outOps, v)));
		return outOps.createMap(out);
	}
}
