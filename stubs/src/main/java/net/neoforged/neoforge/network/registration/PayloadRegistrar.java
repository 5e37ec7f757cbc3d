// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
	// Stand-in: the client-to-server handlers by payload id
	private static final Map<ResourceLocation, IPayloadHandler<?>> SERVERBOUND = new LinkedHashMap<>();
	public PayloadRegistrar(String version) {}
	/**
	 * The codec is ignored here because payloads are never encoded; NeoForge uses it to write and
	 * read them.
	 */
	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		SERVERBOUND.put(type.id(), handler);
		return this;
	}
	@SuppressWarnings("unchecked")
	public static IPayloadHandler<CustomPacketPayload> serverHandler(ResourceLocation id) {
		return (IPayloadHandler<CustomPacketPayload>) SERVERBOUND.get(id);
	}
	public static Set<ResourceLocation> payloads() { return Collections.unmodifiableSet(SERVERBOUND.keySet()); }
}
