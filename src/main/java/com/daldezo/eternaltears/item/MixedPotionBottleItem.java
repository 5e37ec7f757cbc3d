/*
 * Large bottle variant that, for the golem elixir only, records on the server how long the
 * player's elixir counts as active. This happens before the usual drinking logic runs.
 */
package com.daldezo.eternaltears.item;

import com.daldezo.eternaltears.advancement.AdvancementPlayerState;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

public class MixedPotionBottleItem extends LargePotionBottleItem {
    public MixedPotionBottleItem(Properties properties) {
        super(properties);
    }

    // Эликсир голема отмечается активным на время самого долгого своего эффекта (advancement_33)
    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (stack.is(ModItems.GOLEM_ELIXIR.get()) && entity instanceof ServerPlayer player) {
            int duration = 0;
            for (MobEffectInstance effect : stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).getAllEffects()) {
                // The longest effect wins: effects of 600 and 1200 ticks give 1200, and an elixir
                // with no effects passes 0.
                duration = Math.max(duration, effect.getDuration());
            }
            AdvancementPlayerState.markGolemElixirActive(player, duration);
        }
        // The parent call still applies the effects and consumes a dose after the marker is set.
        return super.finishUsingItem(stack, level, entity);
    }
}
