// Stand-in for Minecraft 1.21.1.
package net.minecraft;

import java.util.Locale;
import javax.annotation.Nullable;

public enum ChatFormatting {
	DARK_GRAY(0x555555), GRAY(0xAAAAAA), BLUE(0x5555FF), GREEN(0x55FF55), RED(0xFF5555), YELLOW(0xFFFF55), WHITE(0xFFFFFF), ITALIC(null);
	@Nullable private final Integer color;

	ChatFormatting(@Nullable Integer color) { this.color = color; }
	@Nullable public Integer getColor() { return color; }
	public boolean isColor() { return color != null; }
	public String getName() { return name().toLowerCase(Locale.ROOT); }
	/**
	 * Matches only the exact lowercase name; Minecraft also ignores case and underscores.
	 */
	@Nullable public static ChatFormatting getByName(@Nullable String name) {
		for (ChatFormatting f : values()) if (f.getName().equals(name)) return f;
		return null;
	}
}
