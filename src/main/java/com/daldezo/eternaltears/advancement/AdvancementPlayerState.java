/*
 * Keeps per-player advancement state in one compound under a fixed key in the player's persistent
 * data. get creates that compound on first use, so callers can write straight into it. Timers use
 * wall-clock milliseconds, while the golem elixir expiry uses level game ticks.
 */
package com.daldezo.eternaltears.advancement;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/**
 * Per-player scratch state for advancement timers and sets. Stored in
 * player.getPersistentData.
 */
public final class AdvancementPlayerState {
    private static final String ROOT = "EternalTearsAdvancements";
    private static final String GOLEM_ELIXIR_UNTIL = "golem_elixir_until";

    private AdvancementPlayerState() {}

    /**
     * Returns the stored compound itself, so changes to it are kept.
     */
    public static CompoundTag get(ServerPlayer player) {
        CompoundTag persistent = player.getPersistentData();
        if (!persistent.contains(ROOT, CompoundTag.TAG_COMPOUND)) {
            persistent.put(ROOT, new CompoundTag());
        }
        return persistent.getCompound(ROOT);
    }

    public static void copy(ServerPlayer oldPlayer, ServerPlayer newPlayer) {
        if (oldPlayer.getPersistentData().contains(ROOT, CompoundTag.TAG_COMPOUND)) {
            newPlayer.getPersistentData().put(ROOT, oldPlayer.getPersistentData().getCompound(ROOT).copy());
        }
    }

    public static void putTimestamp(ServerPlayer player, String key) {
        get(player).putLong(key, System.currentTimeMillis());
    }

    /**
     * A missing key reads 0 and never matches; for example, stamped at 1000 with now 5500 and
     * millis 5000 gives 4500 ≤ 5000, so true.
     */
    public static boolean within(ServerPlayer player, String key, long millis) {
        long value = get(player).getLong(key);
        return value > 0L && System.currentTimeMillis() - value <= millis;
    }

    public static void remove(ServerPlayer player, String key) {
        get(player).remove(key);
    }

    /**
     * A negative duration is clamped to 0, which makes the expiry the current game tick.
     */
    public static void markGolemElixirActive(ServerPlayer player, int durationTicks) {
        get(player).putLong(GOLEM_ELIXIR_UNTIL, player.level().getGameTime() + Math.max(0, durationTicks));
    }

    public static boolean isGolemElixirActive(ServerPlayer player) {
        // Inclusive at the expiry tick; a missing key reads 0 and is false once game time passes
        // 0.
        return get(player).getLong(GOLEM_ELIXIR_UNTIL) >= player.level().getGameTime();
    }
}
