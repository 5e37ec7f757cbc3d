// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record TextColor(int value) {
	public static TextColor fromRgb(int rgb) { return new TextColor(rgb & 0xFFFFFF); }
	public String serialize() {
		for (ChatFormatting f : ChatFormatting.values()) if (f.isColor() && f.getColor() == value) return f.getName();
		return String.format("#%06X", value);
	}
	public static TextColor parseColor(String s) {
		ChatFormatting f = ChatFormatting.getByName(s);
		// Returns the color directly; the game wraps it in a DataResult.
		return s.startsWith("#") ? fromRgb(Integer.parseInt(s.substring(1), 16)) : fromRgb(f.getColor());
	}
}
