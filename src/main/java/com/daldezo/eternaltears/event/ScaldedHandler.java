/*
 * Runs server-side tick logic for the scalded effect. Each tick it checks whether the player
 * stands in a filled water or potion cauldron that rests on a magma block; if so, it renews
 * scalded, copies the cauldron potion's effects onto the player and deals 1 hot-floor damage every
 * 20 ticks. After that, every tick feeds the player's horizontal movement into a walked-distance
 * counter, which turns each full 5 blocks walked on the ground into 1 damage while scalded.
 * LAST_POSITIONS keeps each player's position from the previous tick across ticks, while the
 * walked remainder lives in the player's persistent data. A separate listener cancels milk cures
 * of scalded, and logout drops the player's position entry.
 */
package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.block.ModBlocks;
import com.daldezo.eternaltears.block.entity.PotionCauldronBlockEntity;
import com.daldezo.eternaltears.effect.ModEffects;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.EffectCures;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * 灼伤药水效果
 *
 * 1. 站在岩浆块上方、装有液体的炼药锅里：刷新灼伤，每秒扣 1 血，并给予锅中药水的效果；
 *    瞬时类效果每 20 tick 生效一次。
 * 2. 带有灼伤时每水平走 5 米：1 点伤害，累计距离跨 tick 持久化。
 * 3. 灼伤不能被牛奶移除。
 */
@EventBusSubscriber(modid = "eternaltears")
public final class ScaldedHandler {

    /** 灼伤效果的刷新时长 */
    private static final int SCALDED_DURATION = 600;
    /** 药水效果在沸腾炼药锅内保持激活的时长 */
    private static final int POTION_DURATION = 40;
    /** 水平移动 5 米 → 1 点伤害 */
    private static final double DAMAGE_DISTANCE = 5.0;
    /** 持久化 NBT key：跨 tick 累计已走过的水平距离（保存到玩家 persistent data）*/
    private static final String WALKED_DISTANCE_KEY = "EternalTearsScaldedWalkedDistance";

    /** 上一 tick 玩家位置快照（用于计算本 tick 位移）。LoggedOut 时移除条目避免泄漏 */
    private static final Map<UUID, Vec3> LAST_POSITIONS = new HashMap<>();

    /**
     * Holds only static listeners and is never instantiated.
     */
    private ScaldedHandler() {}

    /** 每次 tick 检查：在沸腾炼药锅内则刷新灼伤 + 药水效果续期；之后累计走路距离扣血 */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Client-side player instances are skipped, so effects, damage and the position map are
        // handled only for server players.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Scalded is refreshed before walking is tracked, so an effect granted this tick already
        // counts toward walking damage in the same tick.
        if (isInsideHotCauldron(player)) {
            refreshScalded(player);
            refreshPotionEffects(player);
            // 泡在沸腾炼药锅中时每秒扣 1 点伤害
            if (player.tickCount % 20 == 0) {
                player.hurt(player.damageSources().hotFloor(), 1.0F);
            }
        }
        // Runs whether or not the player is in a cauldron, so the position snapshot is kept
        // current on every tick.
        trackScaldedWalking(player);
    }

    /**
     * 牛奶无法移除灼伤：在移除发生前取消这次移除事件。
     */
    @SubscribeEvent
    public static void keepScaldedAfterMilk(MobEffectEvent.Remove event) {
        // Only the milk cure of scalded is cancelled; removals with any other cure, or with none,
        // still go through.
        if (event.getEffect().is(ModEffects.SCALDED) && event.getCure() == EffectCures.MILK) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Only the position snapshot is dropped; the walked remainder stored in persistent data is
        // left as it is.
        LAST_POSITIONS.remove(event.getEntity().getUUID());
    }

    private static boolean isInsideHotCauldron(ServerPlayer player) {
        // blockPosition is the block the player's feet are in; the cauldron is looked up there and
        // the magma block directly below it.
        BlockPos pos = player.blockPosition();
        BlockState state = player.level().getBlockState(pos);
        // A water cauldron counts at any fill level, but the mod's potion cauldron counts only
        // while its LEVEL property is above 0.
        boolean filledCauldron = state.is(Blocks.WATER_CAULDRON)
                || (state.is(ModBlocks.POTION_CAULDRON.get())
                && state.getValue(LayeredCauldronBlock.LEVEL) > 0);
        return filledCauldron
                && player.level().getBlockState(pos.below()).is(Blocks.MAGMA_BLOCK);
    }

    private static void refreshScalded(ServerPlayer player) {
        MobEffectInstance current = player.getEffect(ModEffects.SCALDED);
        // 剩余时长低于上限 20 tick 时刷回上限
        if (current == null || current.getDuration() < SCALDED_DURATION - 20) {
            player.addEffect(new MobEffectInstance(ModEffects.SCALDED, SCALDED_DURATION, 0, false, true, true));
        }
    }

    /**
     * 读取炼药锅中药水包含的每一个效果,并给予相同的效果。
     * 瞬时类效果每 20 tick（1 秒）生效一次;普通效果剩余不足 20 tick 或等级更低时续期为 40 tick。
     */
    private static void refreshPotionEffects(ServerPlayer player) {
        // Only the mod's potion cauldron block entity holds contents, so a plain water cauldron
        // returns here: it scalds the player but grants no effects.
        if (!(player.level().getBlockEntity(player.blockPosition()) instanceof PotionCauldronBlockEntity cauldron)) return;
        PotionContents contents = cauldron.getPotionContents();
        for (MobEffectInstance source : contents.getAllEffects()) {
            if (source.getEffect().value().isInstantenous()) {
                // Instant effects fire once per second, on the same tickCount boundary as the hurt
                // call, with the player as source, indirect source and target, at full strength.
                if (player.tickCount % 20 == 0) {
                    source.getEffect().value().applyInstantenousEffect(player, player, player, source.getAmplifier(), 1.0);
                }
                continue;
            }
            MobEffectInstance current = player.getEffect(source.getEffect());
            // The effect is skipped while at least 20 ticks (POTION_DURATION / 2) remain and the
            // current amplifier is equal or higher. Otherwise it is reset to 40 ticks; for
            // example, at 19 remaining it goes back to 40.
            if (current != null && current.getDuration() >= POTION_DURATION / 2
                    && current.getAmplifier() >= source.getAmplifier()) {
                continue;
            }
            player.addEffect(new MobEffectInstance(source.getEffect(), POTION_DURATION,
                    source.getAmplifier(), source.isAmbient(), source.isVisible(), source.showIcon()));
        }
    }

    /**
     * 每 tick 累计本 tick 的水平位移，跨 DAMAGE_DISTANCE 米就扣 1 点。
     * <p>
     * 累计距离保存在玩家的持久化 NBT 中，不丢小数米。
     * <p>
     * 触发规则：
     * - 仅身上有灼伤药水效果时才累计位移
     * - 必须在地面（飞行+滑翔不算"走路"）
     * - 单 tick 位移 > 2 米视为传送/击退，跳过本 tick
     */
    private static void trackScaldedWalking(ServerPlayer player) {
        UUID id = player.getUUID();
        Vec3 current = player.position();
        // put stores this tick's position and returns the previous one in a single step.
        Vec3 previous = LAST_POSITIONS.put(id, current);

        // 没有灼伤时不计，并清空记录
        if (!player.hasEffect(ModEffects.SCALDED)) {
            // The entry just stored is removed again and the remainder is cleared, so the next
            // scalded period starts with no stale position and a distance of zero.
            LAST_POSITIONS.remove(id);
            player.getPersistentData().remove(WALKED_DISTANCE_KEY);
            return;
        }
        // 没有上一 tick 数据（首次 tick），或者不在地面跳过本 tick
        if (previous == null || !player.onGround()) return;

        double dx = current.x - previous.x;
        double dz = current.z - previous.z;
        // Only X and Z are used, so climbing or falling adds nothing.
        double moved = Math.sqrt(dx * dx + dz * dz);
        // 0：站着没动；> 2：传送/击退，不计
        if (moved <= 0 || moved > 2.0) return;

        // 累积进持久化水平距离
        var data = player.getPersistentData();
        // CompoundTag.getDouble returns 0 for a missing key, so the first counted step starts from
        // zero.
        double accumulated = data.getDouble(WALKED_DISTANCE_KEY) + moved;
        // The stored remainder is below 5 and moved is at most 2, so the sum is below 7 and this
        // loop deals at most 1 damage per tick; for example, 4.8 + 0.3 = 5.1 deals 1 and stores
        // 0.1.
        while (accumulated >= DAMAGE_DISTANCE) {
            accumulated -= DAMAGE_DISTANCE;
            player.hurt(player.damageSources().hotFloor(), 1.0F);
        }
        data.putDouble(WALKED_DISTANCE_KEY, accumulated);
    }
}
