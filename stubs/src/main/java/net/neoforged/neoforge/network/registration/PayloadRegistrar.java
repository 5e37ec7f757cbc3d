// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	// Stand-in: the client-to-server handlers by payload id (NeoForge's NetworkRegistry)
	private static final Map<ResourceLocation, IPayloadHandler<?>> SERVERBOUND = new LinkedHashMap<>();

	public PayloadRegistrar(String version) {}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (SERVERBOUND.putIfAbsent(type.id(), handler) != null) throw new IllegalStateException("Payload " + type.id() + " registered twice");
		return this;
	}

	@SuppressWarnings("unchecked")
	public static IPayloadHandler<CustomPacketPayload> serverHandler(ResourceLocation id) {
		return (IPayloadHandler<CustomPacketPayload>) Objects.requireNonNull(SERVERBOUND.get(id), () -> "No server handler for payload " + id);
	}

	public static Set<ResourceLocation> payloads() { return Collections.unmodifiableSet(SERVERBOUND.keySet()); }
}
