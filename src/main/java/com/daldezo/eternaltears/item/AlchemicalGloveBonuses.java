/*
 * Checks and wears down an alchemical glove worn through Curios, counting it only when the first
 * glove found sits in the "hands" slot.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import top.theillusivec4.curios.api.CuriosApi;

public final class AlchemicalGloveBonuses {
    private AlchemicalGloveBonuses() {
    }

    public static boolean hasEquippedGlove(LivingEntity entity) {
        // Only the first glove found is checked, so if that one sits in another slot, this returns
        // false.
        return CuriosApi.getCuriosInventory(entity)
                .flatMap(inventory -> inventory.findFirstCurio(ModItems.ALCHEMICAL_GLOVE.get()))
                .filter(result -> "hands".equals(result.slotContext().identifier()))
                .map(result -> true)
                .orElse(false);
    }

    public static void damageEquippedGlove(ServerPlayer player) {
        CuriosApi.getCuriosInventory(player)
                .flatMap(inventory -> inventory.findFirstCurio(ModItems.ALCHEMICAL_GLOVE.get()))
                .filter(result -> "hands".equals(result.slotContext().identifier()))
                .ifPresent(result -> {
                    if (player.level() instanceof ServerLevel serverLevel) {
                        // Removes one point of durability per call, only on a server level, and
                        // the empty callback adds nothing when the glove breaks.
                        result.stack().hurtAndBreak(1, serverLevel, player, ignored -> {
                        });
                    }
                });
    }
}
