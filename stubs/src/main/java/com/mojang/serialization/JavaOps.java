// Stand-in for Mojang libraries.
package com.mojang.serialization;

import java.util.*;
import java.util.stream.Stream;

// Plain Java values: Number, Boolean, String, List, Map; the form every stand-in codec reads and writes.
public class JavaOps implements DynamicOps<Object> {
	public static final JavaOps INSTANCE = new JavaOps();
	@Override public Object empty() { return Map.of(); }
	@Override public Object createNumeric(Number v) { return v; }
	@Override public Object createBoolean(boolean v) { return v; }
	@Override public Object createString(String v) { return v; }
	@Override public Object createList(Stream<Object> input) { return new ArrayList<>(input.toList()); }
	@Override public Object createMap(Map<Object, Object> map) { return new LinkedHashMap<>(map); }
	@Override public <U> U convertTo(DynamicOps<U> out, Object in) {
		return switch (in) {
			case Map<?, ?> m -> convertMap(out, MapCodec.asMap(m));
			case List<?> l -> out.createList(l.stream().map(e -> convertTo(out, e)));
			case String s -> out.createString(s);
			case Boolean b -> out.createBoolean(b);
			case Number n -> out.createNumeric(n);
			default -> throw new IllegalArgumentException("Not a plain value: " + in);
		};
	}
}
