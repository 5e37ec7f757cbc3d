/*
 * Stops players under the wanderer's curse from eating or drinking. One listener cancels
 * right-clicks on any cake block; the other cancels the start of using any item that has a food
 * component or an eat or drink use animation. Both listeners are instance methods, so an instance
 * of this class has to be registered on an event bus for them to fire. The chat message and
 * failure sound come only from the server side, through the shared feedback helper.
 */
package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.effect.ModEffects;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class WanderersCurseHandler {

    /** 带有流浪者诅咒时，取消对蛋糕的右键使用 */
    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();

        // 没有诅咒，不需要取消
        if (!player.hasEffect(ModEffects.WANDERERS_CURSE)) return;

        // 检测玩家是否在使用蛋糕，取消右键
        BlockState blockState = event.getLevel().getBlockState(event.getPos());
        // Any CakeBlock counts, however many slices are left; right-clicks on other blocks pass
        // through unchanged.
        if (blockState.getBlock() instanceof CakeBlock) {
            event.setCanceled(true);
            // The cancel applies on both sides, but the message and sound are sent only from the
            // server.
            if (!player.level().isClientSide) {
                playDeniedFeedback(player);
            }
        }
    }

    /** 检测物品使用（右键），若是食物或饮品则取消 */
    @SubscribeEvent
    public void onStartUseItem(LivingEntityUseItemEvent.Start event) {
        if (!(event.getEntity() instanceof Player player)) return;

        if (!player.hasEffect(ModEffects.WANDERERS_CURSE)) return;

        ItemStack stack = event.getItem();
        // 检测食物
        boolean isFoodOrDrink = stack.has(DataComponents.FOOD)
                || stack.getItem().getUseAnimation(stack) == UseAnim.EAT
                || stack.getItem().getUseAnimation(stack) == UseAnim.DRINK;

        if (isFoodOrDrink) {
            // Cancelling the start event stops the use before any eating or drinking begins.
            event.setCanceled(true);
            if (!player.level().isClientSide) {
                playDeniedFeedback(player);
            }
        }
    }

    // 进食拒绝反馈
    private static void playDeniedFeedback(Player player) {
        player.sendSystemMessage(Component.translatable("message.eternaltears.curse_no_food"));
        // A null player argument plays the sound to everyone nearby, including the player, at
        // volume 0.45 and pitch 0.65.
        player.level().playSound(
                null,
                player.getX(),
                player.getY(),
                player.getZ(),
                SoundEvents.DISPENSER_FAIL,
                SoundSource.PLAYERS,
                0.45F,
                0.65F
        );
    }
}
