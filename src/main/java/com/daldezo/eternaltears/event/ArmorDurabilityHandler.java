/*
 * Scales the durability damage taken by each armor piece whose bound potion has a durability
 * multiplier in SoakedBookEffects, and logs each step at info level.
 */
package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.EternalTearsMod;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.util.SoakedBookEffects;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.ArmorHurtEvent;

public class ArmorDurabilityHandler {

    @SubscribeEvent
    public void onArmorHurt(ArmorHurtEvent event) {
        EternalTearsMod.LOGGER.info("[ArmorDurabilityHandler] onArmorHurt fired, slots={}", event.getArmorMap().keySet());
        for (EquipmentSlot slot : event.getArmorMap().keySet()) {
            ItemStack stack = event.getArmorItemStack(slot);
            PotionContents bound = stack.get(ModDataComponents.ARMOR_BOUND_EFFECT.get());
            EternalTearsMod.LOGGER.info("[ArmorDurabilityHandler] slot={} item={} hasContents={}", slot, stack, bound != null);
            if (bound == null || bound.potion().isEmpty()) continue;

            // Only the registry path is used as the lookup key, so the namespace is dropped; a
            // potion held directly, without a registry key, is skipped.
            String path = bound.potion().get().unwrapKey()
                    .map(k -> k.location().getPath())
                    .orElse(null);
            if (path == null) continue;

            SoakedBookEffects.Data data = SoakedBookEffects.get(path);
            // A multiplier of zero or below leaves the damage as it is rather than cancelling it.
            if (data == null || data.durabilityMultiplier() <= 0.0f) continue;

            Float currentDamage = event.getNewDamage(slot);
            EternalTearsMod.LOGGER.info("[ArmorDurabilityHandler] multiplier={} currentDamage={}", data.durabilityMultiplier(), currentDamage);
            if (currentDamage != null) {
                // Math.round on a float gives the nearest integer with halves rounded up: 3 damage
                // with a multiplier of 1.5 gives 4.5, which becomes 5.
                event.setNewDamage(slot, Math.round(currentDamage * data.durabilityMultiplier()));
            }
        }
    }
}
