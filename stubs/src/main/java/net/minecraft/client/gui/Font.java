// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;
import org.joml.Matrix4f;

// Stand-in metrics: every character is 6 pixels wide and a line 9 high.
public class Font {
	public final int lineHeight = 9;

	/**
	 * Section-sign formatting codes count as characters here; Minecraft's width skips them.
	 */
	public int width(String text) { return text.codePointCount(0, text.length()) * 6; }
	public int width(FormattedText text) { return width(text.getString()); }
	public int width(FormattedCharSequence text) { return chars(text).size() * 6; }

	// Breaks at a newline, else at the last space that fits, else mid-word; the breaking space or newline is dropped.
	public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
		List<Ch> cs = chars(text instanceof Component c ? c.getVisualOrderText() : FormattedCharSequence.forward(text.getString(), Style.EMPTY));
		int max = Math.max(1, maxWidth / 6), n = cs.size(), start = 0;
		List<FormattedCharSequence> lines = new ArrayList<>();
		while (start < n) {
			int end = start, space = -1;
			for (; end < n && cs.get(end).cp != '\n' && end - start < max; end++) if (cs.get(end).cp == ' ') space = end;
			int cut = end, next = end;
			if (end < n && (cs.get(end).cp == '\n' || cs.get(end).cp == ' ')) next = end + 1;
			else if (end < n && space > start) { cut = space; next = space + 1; }
			List<Ch> line = List.copyOf(cs.subList(start, cut));
			lines.add(sink -> { for (int i = 0; i < line.size(); i++) if (!sink.accept(i, line.get(i).style, line.get(i).cp)) return false; return true; });
			start = next;
		}
		return lines;
	}

	private record Ch(int cp, Style style) {}

	private static List<Ch> chars(FormattedCharSequence text) {
		List<Ch> out = new ArrayList<>();
		text.accept((i, style, cp) -> out.add(new Ch(cp, style)));
		return out;
	}

	/**
	 * Nothing is drawn; only the end x of the text is returned.
	 */
	public int drawInBatch(FormattedCharSequence text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, MultiBufferSource buffer, DisplayMode mode, int backgroundColor, int packedLight) {
		return (int) x + width(text) + (dropShadow ? 1 : 0);
	}

	public enum DisplayMode { NORMAL }
}
