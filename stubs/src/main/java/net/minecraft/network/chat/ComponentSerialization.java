// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import com.mojang.serialization.*;
import java.util.*;

public class ComponentSerialization {
	private static final String[] FLAGS = {"bold", "italic", "underlined", "strikethrough", "obfuscated"};
	public static final Codec<Component> CODEC = new Codec<>() {
		@Override public Object write(Component c) {
			Style s = c.getStyle();
			if (c.getContents() instanceof PlainTextContents p && s.isEmpty() && c.getSiblings().isEmpty()) return p.text();
			Map<String, Object> m = new LinkedHashMap<>();
			if (c.getContents() instanceof TranslatableContents t) {
				m.put("translate", t.getKey());
				List<Object> with = new ArrayList<>();
				for (Object a : t.getArgs()) with.add(a instanceof Component ac ? write(ac) : a instanceof Number || a instanceof Boolean ? a : String.valueOf(a));
				if (!with.isEmpty()) m.put("with", with);
			} else m.put("text", c.getContents().resolve());
			if (s.color() != null) m.put("color", s.color().serialize());
			Boolean[] flags = {s.bold(), s.italic(), s.underlined(), s.strikethrough(), s.obfuscated()};
			for (int i = 0; i < FLAGS.length; i++) if (flags[i] != null) m.put(FLAGS[i], flags[i]);
			if (!c.getSiblings().isEmpty()) m.put("extra", c.getSiblings().stream().map(this::write).toList());
			return m;
		}
		@Override public Component read(Object o) {
			if (o instanceof String s) return Component.literal(s);
			if (o instanceof List<?> l && !l.isEmpty()) { MutableComponent c = read(l.get(0)).copy(); l.stream().skip(1).forEach(e -> c.append(read(e))); return c; }
			Map<String, Object> m = MapCodec.asMap(o);
			MutableComponent c;
			if (m.get("translate") instanceof String key) {
				List<?> with = m.get("with") instanceof List<?> w ? w : List.of();
				c = Component.translatable(key, with.stream().map(a -> a instanceof Map || a instanceof List ? read(a) : a instanceof Number n && n.doubleValue() == n.intValue() ? (Object) n.intValue() : a).toArray());
			} else if (m.get("text") instanceof String text) c = Component.literal(text);
			else throw new IllegalArgumentException("Not a text component: " + o);
			Style s = m.get("color") instanceof String col ? Style.EMPTY.withColor(TextColor.parseColor(col)) : Style.EMPTY;
			Boolean[] f = new Boolean[FLAGS.length];
			for (int i = 0; i < FLAGS.length; i++) f[i] = m.get(FLAGS[i]) instanceof Boolean b ? b : m.get(FLAGS[i]) instanceof Number n ? (Boolean) (n.intValue() != 0) : null;
			c.setStyle(new Style(s.color(), f[0], f[1], f[2], f[3], f[4]));
			if (m.get("extra") instanceof List<?> extra) extra.forEach(e -> c.append(read(e)));
			return c;
		}
	};
	public static final Codec<Component> FLAT_CODEC = Codec.STRING.xmap(
			s -> CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(s)).getOrThrow(IllegalArgumentException::new),
			c -> CODEC.encodeStart(JsonOps.INSTANCE, c).getOrThrow().toString());
}
