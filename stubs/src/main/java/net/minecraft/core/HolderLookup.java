// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;

public interface HolderLookup<T> {
	interface Provider {
		// The game wraps the ops in RegistryOps; the stand-in's holder codecs read the game's registries directly.
		default <V> DynamicOps<V> createSerializationContext(DynamicOps<V> ops) { return ops; }
	}
}
