// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.Locale;
import net.minecraft.ChatFormatting;

public enum Rarity {
	/**
	 * Has only two of the game's four rarities; RARE and EPIC are missing.
	 */
	COMMON(ChatFormatting.WHITE), UNCOMMON(ChatFormatting.YELLOW);

	public static final Codec<Rarity> CODEC = Codec.STRING.xmap(s -> valueOf(s.toUpperCase(Locale.ROOT)), r -> r.name().toLowerCase(Locale.ROOT));
	private final ChatFormatting color;
	Rarity(ChatFormatting color) { this.color = color; }
	public ChatFormatting color() { return color; }
}
