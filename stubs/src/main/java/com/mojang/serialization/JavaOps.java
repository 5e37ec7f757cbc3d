// Stand-in for Mojang libraries.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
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
	@Override public DataResult<Number> getNumberValue(Object in) {
		return in instanceof Number n ? DataResult.success(n) : in instanceof Boolean b ? DataResult.success(b ? 1 : 0) : DataResult.error(() -> "Not a number: " + in);
	}
	@Override public DataResult<Boolean> getBooleanValue(Object in) { return in instanceof Boolean b ? DataResult.success(b) : DynamicOps.super.getBooleanValue(in); }
	@Override public DataResult<String> getStringValue(Object in) { return in instanceof String s ? DataResult.success(s) : DataResult.error(() -> "Not a string: " + in); }
	@Override public DataResult<Stream<Object>> getStream(Object in) { return in instanceof List<?> l ? DataResult.success(l.stream().map(o -> (Object) o)) : DataResult.error(() -> "Not a list: " + in); }
	@Override public DataResult<Stream<Pair<Object, Object>>> getMapValues(Object in) {
		return in instanceof Map<?, ?> m ? DataResult.success(m.entrySet().stream().map(e -> Pair.of((Object) e.getKey(), (Object) e.getValue()))) : DataResult.error(() -> "Not a map: " + in);
	}
	@Override public <U> U convertTo(DynamicOps<U> out, Object in) {
		if (out == this) { @SuppressWarnings("unchecked") U u = (U) in; return u; }
		return switch (in) {
			case Map<?, ?> m -> convertMap(out, in);
			case List<?> l -> convertList(out, in);
			case String s -> out.createString(s);
			case Boolean b -> out.createBoolean(b);
			case Byte b -> out.createByte(b);
			case Short s -> out.createShort(s);
			case Integer i -> out.createInt(i);
			case Long l -> out.createLong(l);
			case Float f -> out.createFloat(f);
			case Double d -> out.createDouble(d);
			case Number n -> out.createNumeric(n);
			default -> throw new IllegalArgumentException("Not a plain value: " + in);
		};
	}
}
