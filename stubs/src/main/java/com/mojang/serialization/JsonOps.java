// Stand-in for Mojang libraries.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.Map;
import java.util.stream.Stream;

public class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();
	@Override public JsonElement empty() { return JsonNull.INSTANCE; }
	@Override public JsonElement createNumeric(Number v) { return new JsonPrimitive(v); }
	@Override public JsonElement createBoolean(boolean v) { return new JsonPrimitive(v); }
	@Override public JsonElement createString(String v) { return new JsonPrimitive(v); }
	@Override public JsonElement createList(Stream<JsonElement> input) { JsonArray a = new JsonArray(); input.forEach(a::add); return a; }
	@Override public JsonElement createMap(Map<JsonElement, JsonElement> map) { JsonObject o = new JsonObject(); map.forEach((k, v) -> o.add(k.getAsString(), v)); return o; }
	@Override public <U> U convertTo(DynamicOps<U> out, JsonElement in) {
		if (in instanceof JsonObject o) return convertMap(out, o.asMap());
		if (in instanceof JsonArray a) return out.createList(a.asList().stream().map(e -> convertTo(out, e)));
		// Numbers pass on as Gson holds them; Mojang's JsonOps narrows each to the smallest
		// fitting numeric type.
		if (in instanceof JsonPrimitive p) return p.isString() ? out.createString(p.getAsString()) : p.isBoolean() ? out.createBoolean(p.getAsBoolean()) : out.createNumeric(p.getAsNumber());
		return out.empty();
	}
}
