// Stand-in for Mojang libraries.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.Pair;
import java.util.Map;
import java.util.stream.Stream;

public class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();
	@Override public JsonElement empty() { return JsonNull.INSTANCE; }
	@Override public JsonElement createNumeric(Number v) { return new JsonPrimitive(v); }
	@Override public JsonElement createBoolean(boolean v) { return new JsonPrimitive(v); }
	@Override public JsonElement createString(String v) { return new JsonPrimitive(v); }
	@Override public JsonElement createList(Stream<JsonElement> input) { JsonArray a = new JsonArray(); input.forEach(a::add); return a; }
	@Override public JsonElement createMap(Map<JsonElement, JsonElement> map) {
		JsonObject o = new JsonObject();
		map.forEach((k, v) -> o.add(k.getAsString(), v));
		return o;
	}
	@Override public DataResult<Number> getNumberValue(JsonElement in) {
		if (in instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber());
		if (in instanceof JsonPrimitive p && p.isBoolean()) return DataResult.success(p.getAsBoolean() ? 1 : 0);
		return DataResult.error(() -> "Not a number: " + in);
	}
	@Override public DataResult<Boolean> getBooleanValue(JsonElement in) {
		return in instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : DynamicOps.super.getBooleanValue(in);
	}
	@Override public DataResult<String> getStringValue(JsonElement in) {
		return in instanceof JsonPrimitive p && !p.isBoolean() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + in);
	}
	@Override public DataResult<Stream<JsonElement>> getStream(JsonElement in) {
		return in instanceof JsonArray a ? DataResult.success(a.asList().stream()) : DataResult.error(() -> "Not a json array: " + in);
	}
	@Override public DataResult<Stream<Pair<JsonElement, JsonElement>>> getMapValues(JsonElement in) {
		return in instanceof JsonObject o ? DataResult.success(o.entrySet().stream().map(e -> Pair.of((JsonElement) new JsonPrimitive(e.getKey()), e.getValue())))
				: DataResult.error(() -> "Not a json object: " + in);
	}
	@Override public <U> U convertTo(DynamicOps<U> out, JsonElement in) {
		if (in instanceof JsonObject) return convertMap(out, in);
		if (in instanceof JsonArray) return convertList(out, in);
		if (in instanceof JsonPrimitive p) return p.isString() ? out.createString(p.getAsString()) : p.isBoolean() ? out.createBoolean(p.getAsBoolean()) : out.createNumeric(p.getAsNumber());
		return out.empty();
	}
}
