// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.*;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

public class Font {
	private static final int CHAR_WIDTH = 6;
	public final int lineHeight = 9;

	public int width(String text) { return text.codePointCount(0, text.length()) * CHAR_WIDTH; }

	public int width(FormattedText text) { return width(text.getString()); }

	public int width(FormattedCharSequence text) {
		int[] n = {0};
		text.accept((index, style, codePoint) -> { n[0]++; return true; });
		return n[0] * CHAR_WIDTH;
	}

	public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
		List<Integer> cps = new ArrayList<>();
		List<Style> styles = new ArrayList<>();
		FormattedCharSequence seq = text instanceof Component c ? c.getVisualOrderText() : FormattedCharSequence.forward(text.getString(), Style.EMPTY);
		seq.accept((index, style, codePoint) -> { cps.add(codePoint); styles.add(style); return true; });
		int max = Math.max(1, maxWidth / CHAR_WIDTH), n = cps.size(), start = 0;
		List<FormattedCharSequence> lines = new ArrayList<>();
		while (start < n) {
			int end = start, lastSpace = -1;
			while (end < n && cps.get(end) != '\n' && end - start < max) {
				if (cps.get(end) == ' ') lastSpace = end;
				end++;
			}
			if (end == n) { lines.add(line(cps, styles, start, n)); break; }
			if (cps.get(end) == '\n' || cps.get(end) == ' ') { lines.add(line(cps, styles, start, end)); start = end + 1; }
			else if (lastSpace > start) { lines.add(line(cps, styles, start, lastSpace)); start = lastSpace + 1; }
			else { lines.add(line(cps, styles, start, end)); start = end; }
		}
		return lines;
	}

	private static FormattedCharSequence line(List<Integer> cps, List<Style> styles, int from, int to) {
		List<Integer> c = List.copyOf(cps.subList(from, to));
		List<Style> s = List.copyOf(styles.subList(from, to));
		return sink -> {
			for (int i = 0; i < c.size(); i++) if (!sink.accept(i, s.get(i), c.get(i))) return false;
			return true;
		};
	}

	public int drawInBatch(FormattedCharSequence text, float x, float y, int color, boolean dropShadow, Matrix4f matrix,
						   MultiBufferSource buffer, DisplayMode displayMode, int backgroundColor, int packedLight) {
		return (int) x + width(text) + (dropShadow ? 1 : 0);
	}

	public enum DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }
}
