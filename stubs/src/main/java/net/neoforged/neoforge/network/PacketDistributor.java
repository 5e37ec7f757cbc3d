// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network;

import java.util.concurrent.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

// Stand-in: in-process; the server handler gets the payload from the client player's server side
public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		ServerPlayer sender = Minecraft.getInstance().serverPlayer();
		IPayloadContext context = new IPayloadContext() {
			@Override public Player player() { return sender; }
			// Runs the task at once on the calling thread, where NeoForge queues it for the main
			// thread.
			@Override public CompletableFuture<Void> enqueueWork(Runnable task) { task.run(); return CompletableFuture.completedFuture(null); }
		};
		PayloadRegistrar.serverHandler(payload.type().id()).handle(payload, context);
		for (CustomPacketPayload p : payloads) PayloadRegistrar.serverHandler(p.type().id()).handle(p, context);
	}
}
