// Stand-in for Minecraft 1.21.1.
package net.minecraft.util;

import java.util.List;
import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSequence {
	boolean accept(FormattedCharSink sink);
	static FormattedCharSequence forward(String text, Style style) {
		// Lone surrogates pass through to the sink here; the game substitutes a replacement
		// character.
		return sink -> { for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) if (!sink.accept(i, style, text.codePointAt(i))) return false; return true; };
	}
	static FormattedCharSequence composite(List<FormattedCharSequence> parts) { return sink -> parts.stream().allMatch(p -> p.accept(sink)); }
}
