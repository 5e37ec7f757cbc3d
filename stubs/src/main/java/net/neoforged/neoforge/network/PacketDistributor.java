// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

// Stand-in: in-process delivery; the payload object reaches the server handler, sent by the client player's server side
public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		ServerPlayer sender = Minecraft.getInstance().serverPlayer();
		if (sender == null) throw new IllegalStateException("No client player on a server to send " + payload.type().id());
		IPayloadContext context = new IPayloadContext() {
			@Override public Player player() { return sender; }
			@Override public CompletableFuture<Void> enqueueWork(Runnable task) {
				task.run();
				return CompletableFuture.completedFuture(null);
			}
		};
		PayloadRegistrar.serverHandler(payload.type().id()).handle(payload, context);
		for (CustomPacketPayload p : payloads) PayloadRegistrar.serverHandler(p.type().id()).handle(p, context);
	}
}
