// Stand-in for Minecraft 1.21.1.
package net.minecraft.util;

import com.mojang.serialization.Codec;

public enum Unit {
	INSTANCE;
	public static final Codec<Unit> CODEC = Codec.unit(INSTANCE);
}
