// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

// Stand-in: colour and italic, the parts of a style the mod sets.
public record Style(@Nullable TextColor color, @Nullable Boolean italic) {
	public static final Style EMPTY = new Style(null, null);
	public boolean isEmpty() { return equals(EMPTY); }
	public Style withItalic(@Nullable Boolean v) { return new Style(color, v); }
	/**
	 * Every non-colour format sets italic, unlike the game.
	 */
	public Style applyFormat(ChatFormatting f) { return f.isColor() ? new Style(TextColor.fromRgb(f.getColor()), italic) : withItalic(true); }
	public Style applyTo(Style p) { return new Style(color != null ? color : p.color, italic != null ? italic : p.italic); }
}
