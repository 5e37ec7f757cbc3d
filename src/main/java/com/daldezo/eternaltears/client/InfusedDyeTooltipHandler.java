/*
 * Adds a tooltip element for stacks that carry a stored glint color matching a dye, once per
 * client tooltip gather. The element holds a translated header naming that dye, the RGB color and
 * a flag. Stacks without the component, or whose color maps to no dye, keep their tooltip
 * unchanged.
 */
package com.daldezo.eternaltears.client;

import com.mojang.datafixers.util.Either;
import com.daldezo.eternaltears.item.InfusedDyeInfusions;
import com.daldezo.eternaltears.item.InfusedGlintTooltip;
import com.daldezo.eternaltears.item.ModDataComponents;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;

/**
 * Inserts an infused-glint line just below the item name for stacks whose stored glint color
 * matches a dye color.
 */
@EventBusSubscriber(modid = "eternaltears", value = Dist.CLIENT)
public final class InfusedDyeTooltipHandler {
    @SubscribeEvent
    public static void gatherTooltip(RenderTooltipEvent.GatherComponents event) {
        // Only the stored component is read here, so glints that come from infused dyes or
        // soaked-book potions produce no tooltip line.
        Integer color = event.getItemStack().get(ModDataComponents.CUSTOM_GLINT_COLOR.get());
        if (color == null) {
            return;
        }
        DyeColor dye = InfusedDyeInfusions.colorForRgb(color);
        if (dye == null) {
            return;
        }
        Component name = Component.translatable("color.minecraft." + dye.getName());
        Component header = Component.translatable("tooltip.eternaltears.infused_glint", name);
        // The last argument is true only when the matched dye is black.
        InfusedGlintTooltip swatch = new InfusedGlintTooltip(header, color & 0xFFFFFF, dye == DyeColor.BLACK);
        // Math.min(1, size) inserts at index 1, directly after the name. For a three-element list
        // the swatch lands at index 1. An empty list gives index 0, so add never goes out of
        // bounds.
        event.getTooltipElements().add(Math.min(1, event.getTooltipElements().size()), Either.right(swatch));
    }

    private InfusedDyeTooltipHandler() {}
}
