// Stand-in for Minecraft 1.21.1.
package net.minecraft.network;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	private final RegistryAccess registryAccess;
	// Stand-in constructor: the game wraps a netty buffer.
	public RegistryFriendlyByteBuf(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }
	public RegistryAccess registryAccess() { return registryAccess; }
}
