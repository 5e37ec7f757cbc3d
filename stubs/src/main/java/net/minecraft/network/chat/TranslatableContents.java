// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.regex.*;
import net.minecraft.locale.Language;

public class TranslatableContents implements ComponentContents {
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
	private final String key;
	private final Object[] args;

	public TranslatableContents(String key, Object[] args) { this.key = key; this.args = args; }
	public String getKey() { return key; }
	public Object[] getArgs() { return args; }
	@Override public String resolve() {
		String pattern = Language.getInstance().getOrDefault(key);
		Matcher m = FORMAT.matcher(pattern);
		StringBuilder out = new StringBuilder();
		int next = 0;
		while (m.find()) {
			if ("%".equals(m.group(2))) { m.appendReplacement(out, "%"); continue; }
			int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
			// Any letter acts like %s, and an out-of-range index gives empty text; the game
			// rejects both and shows the raw pattern instead.
			Object a = i >= 0 && i < args.length ? args[i] : "";
			m.appendReplacement(out, Matcher.quoteReplacement(a instanceof Component c ? c.getString() : String.valueOf(a)));
		}
		return m.appendTail(out).toString();
	}
	@Override public boolean equals(Object o) { return o instanceof TranslatableContents t && key.equals(t.key) && Arrays.equals(args, t.args); }
	@Override public int hashCode() { return key.hashCode() * 31 + Arrays.hashCode(args); }
}
