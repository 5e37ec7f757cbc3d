/*
 * Keeps the potion effects bound to worn armor active on server players. Armor-slot equipment
 * changes and a periodic tick both call refreshEffects. It reapplies every bound effect and
 * removes the effects it applied earlier that no worn piece still binds. A static map shared by
 * both paths remembers what was applied to each player.
 */
package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.item.ModDataComponents;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ArmorBoundEffectHandler {

    /** Effect duration when applied (40s). Refreshed by the periodic tick. */
    private static final int EFFECT_DURATION = 800;
    /** Re-apply bound effects this often (every 20s) to keep them fresh. */
    private static final int REFRESH_INTERVAL = 400;

    /** Tracks which effects were applied by armor for cleanup when armor changes. */
    private static final Map<UUID, Set<Holder<MobEffect>>> TRACKED_EFFECTS = new HashMap<>();

    @SubscribeEvent
    public void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Hand slot changes are ignored, since refreshEffects reads only the armor inventory.
        if (event.getSlot().getType() != EquipmentSlot.Type.HUMANOID_ARMOR) return;
        refreshEffects(player);
    }

    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Runs when the player's tickCount is 0, 400, 800 and so on; each application lasts 800
        // ticks, so an effect still has about 400 ticks left when it is renewed.
        if (player.tickCount % REFRESH_INTERVAL != 0) return;
        refreshEffects(player);
    }

    private static void refreshEffects(ServerPlayer player) {
        Set<Holder<MobEffect>> shouldHave = new HashSet<>();
        for (ItemStack armor : player.getInventory().armor) {
            PotionContents bound = armor.get(ModDataComponents.ARMOR_BOUND_EFFECT.get());
            if (bound == null) continue;
            // Applied as ambient, with no particles but with an icon; the set merges the same
            // effect bound on several pieces into one entry.
            for (MobEffectInstance effect : bound.getAllEffects()) {
                shouldHave.add(effect.getEffect());
                player.addEffect(new MobEffectInstance(
                        effect.getEffect(), EFFECT_DURATION,
                        effect.getAmplifier(), true, false, true));
            }
        }

        // Remove effects that are no longer bound
        Set<Holder<MobEffect>> previouslyTracked = TRACKED_EFFECTS.getOrDefault(player.getUUID(), Set.of());
        // Removal runs only after every piece has been read, so an effect that one piece lost but
        // another still binds stays on the player.
        for (Holder<MobEffect> effect : previouslyTracked) {
            if (!shouldHave.contains(effect)) {
                player.removeEffect(effect);
            }
        }

        // The new set replaces the old one, so a player with no bound armor is stored with an
        // empty set.
        TRACKED_EFFECTS.put(player.getUUID(), shouldHave);
    }
}
