// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import com.mojang.serialization.*;
import java.util.*;

public class ComponentSerialization {
	public static final Codec<Component> CODEC = new Codec<>() {
		// Handles only text, translate/with, color, italic and extra; the game's codec also covers
		// other contents, bold and similar flags, and click and hover events.
		@Override public Object write(Component c) {
			Style s = c.getStyle();
			if (c.getContents() instanceof PlainTextContents p && s.isEmpty() && c.getSiblings().isEmpty()) return p.text();
			Map<String, Object> m = new LinkedHashMap<>();
			if (c.getContents() instanceof TranslatableContents t) {
				m.put("translate", t.getKey());
				if (t.getArgs().length > 0) m.put("with", Arrays.stream(t.getArgs()).map(a -> a instanceof Component ac ? write(ac) : a instanceof Number || a instanceof Boolean ? a : String.valueOf(a)).toList());
			} else m.put("text", c.getContents().resolve());
			if (s.color() != null) m.put("color", s.color().serialize());
			if (s.italic() != null) m.put("italic", s.italic());
			if (!c.getSiblings().isEmpty()) m.put("extra", c.getSiblings().stream().map(this::write).toList());
			return m;
		}
		@Override public Component read(Object o) {
			if (o instanceof String s) return Component.literal(s);
			Map<String, Object> m = MapCodec.asMap(o);
			MutableComponent c = m.get("translate") instanceof String key
					? Component.translatable(key, (m.get("with") instanceof List<?> w ? w : List.of()).stream().map(a -> a instanceof Map ? read(a) : a instanceof Number n && n.doubleValue() == n.intValue() ? (Object) n.intValue() : a).toArray())
					: Component.literal((String) m.get("text"));
			c.setStyle(new Style(m.get("color") instanceof String col ? TextColor.parseColor(col) : null, (Boolean) m.get("italic")));
			if (m.get("extra") instanceof List<?> extra) extra.forEach(e -> c.append(read(e)));
			return c;
		}
	};
	public static final Codec<Component> FLAT_CODEC = Codec.STRING.xmap(
			s -> CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(s)).getOrThrow(IllegalArgumentException::new),
			c -> CODEC.encodeStart(JsonOps.INSTANCE, c).getOrThrow().toString());
}
