// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public record Style(@Nullable TextColor color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underlined, @Nullable Boolean strikethrough, @Nullable Boolean obfuscated) {
	public static final Style EMPTY = new Style(null, null, null, null, null, null);
	@Nullable public TextColor getColor() { return color; }
	public boolean isEmpty() { return equals(EMPTY); }
	public Style withColor(@Nullable TextColor c) { return new Style(c, bold, italic, underlined, strikethrough, obfuscated); }
	public Style withColor(@Nullable ChatFormatting f) { return withColor(f == null ? null : TextColor.fromLegacyFormat(f)); }
	public Style withColor(int rgb) { return withColor(TextColor.fromRgb(rgb)); }
	public Style withBold(@Nullable Boolean v) { return new Style(color, v, italic, underlined, strikethrough, obfuscated); }
	public Style withItalic(@Nullable Boolean v) { return new Style(color, bold, v, underlined, strikethrough, obfuscated); }
	public Style withUnderlined(@Nullable Boolean v) { return new Style(color, bold, italic, v, strikethrough, obfuscated); }
	public Style applyFormat(ChatFormatting f) {
		return switch (f) {
			case BOLD -> withBold(true);
			case ITALIC -> withItalic(true);
			case UNDERLINE -> withUnderlined(true);
			case STRIKETHROUGH -> new Style(color, bold, italic, underlined, true, obfuscated);
			case OBFUSCATED -> new Style(color, bold, italic, underlined, strikethrough, true);
			case RESET -> EMPTY;
			default -> withColor(f);
		};
	}
	public Style applyFormats(ChatFormatting... fs) { Style s = this; for (ChatFormatting f : fs) s = s.applyFormat(f); return s; }
	public Style applyTo(Style p) {
		return new Style(color != null ? color : p.color, bold != null ? bold : p.bold, italic != null ? italic : p.italic, underlined != null ? underlined : p.underlined,
				strikethrough != null ? strikethrough : p.strikethrough, obfuscated != null ? obfuscated : p.obfuscated);
	}
}
