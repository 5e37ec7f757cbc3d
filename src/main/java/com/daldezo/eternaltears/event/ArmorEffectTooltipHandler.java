/*
 * Adds tooltip lines to any item that carries a bound potion. A blue line is named from the
 * potion's registry path, and a red durability line shows the multiplier when SoakedBookEffects
 * has data for that path.
 */
package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.util.SoakedBookEffects;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class ArmorEffectTooltipHandler {

    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        PotionContents bound = event.getItemStack().get(ModDataComponents.ARMOR_BOUND_EFFECT.get());
        if (bound == null || bound.potion().isEmpty()) return;

        String path = bound.potion().get().unwrapKey()
                .map(k -> k.location().getPath())
                .orElse(null);
        if (path == null) return;

        // The key is built from the path, so a potion whose path is "swiftness" uses
        // tooltip.eternaltears.effect.swiftness.
        event.getToolTip().add(Component.translatable("tooltip.eternaltears.effect." + path)
                .withStyle(ChatFormatting.BLUE));

        SoakedBookEffects.Data data = SoakedBookEffects.get(path);
        // Unlike the durability handler, this shows the line even when the multiplier is zero or
        // below.
        if (data != null) {
            event.getToolTip().add(Component.translatable("tooltip.eternaltears.durability_loss", data.durabilityMultiplier())
                    .withStyle(ChatFormatting.RED));
        }
    }
}
