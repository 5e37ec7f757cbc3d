// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.PacketListener;

/**
 * The game's interface declares a handler for each clientbound packet; this stub declares none.
 */
public interface ClientGamePacketListener extends PacketListener { }
