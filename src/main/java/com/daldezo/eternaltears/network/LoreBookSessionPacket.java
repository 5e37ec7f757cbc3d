/*
 * Tracks how long a player keeps the lore book open. The client sends this payload with open=true
 * when the book opens and open=false when it closes. The server stores a millisecond timestamp on
 * open, and on close compares it against a three-minute threshold to grant an advancement.
 */
package com.daldezo.eternaltears.network;

import com.daldezo.eternaltears.advancement.AdvancementPlayerState;
import com.daldezo.eternaltears.advancement.ModAdvancements;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Client → Server: marks whether the lore book is currently open.
// On close, the server checks how long it was open (≥180 s triggers advancement 26).
public record LoreBookSessionPacket(boolean open) implements CustomPacketPayload {

    public static final Type<LoreBookSessionPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("eternaltears", "lore_book_session"));

    public static final StreamCodec<FriendlyByteBuf, LoreBookSessionPacket> STREAM_CODEC =
            StreamCodec.of(
                    (buf, pkt) -> buf.writeBoolean(pkt.open),
                    buf -> new LoreBookSessionPacket(buf.readBoolean())
            );

    @Override
    public Type<LoreBookSessionPacket> type() {
        return TYPE;
    }

    public static void handle(LoreBookSessionPacket pkt, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            if (pkt.open) {
                AdvancementPlayerState.putTimestamp(player, "lore_book_open");
            } else {
                long openTime = AdvancementPlayerState.get(player).getLong("lore_book_open");
                // A zero value means no open was recorded, so nothing is granted. Otherwise the
                // threshold is 3 * 60_000 = 180,000 ms: for example, a book opened at 1,000,000
                // and closed at 1,180,000 qualifies.
                if (openTime > 0L && System.currentTimeMillis() - openTime >= 3 * 60_000L) {
                    ModAdvancements.trigger(player, "advancement_26");
                }
                // The timestamp is cleared on every close, so a later close without a fresh open
                // cannot reuse it.
                AdvancementPlayerState.remove(player, "lore_book_open");
            }
        });
    }
}
