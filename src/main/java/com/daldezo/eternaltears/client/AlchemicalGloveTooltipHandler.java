/*
 * Adds the alchemical glove's tooltip lines on the client. Without Shift held, it adds a single
 * gray hint line. With Shift held, it adds two groups of translated lines, drop and brewing, with
 * a blank line between them. Every key is built from the shared prefix. The yellow hand-slot name
 * is passed as a translation argument to the first line of each group.
 */
package com.daldezo.eternaltears.client;

import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "eternaltears", value = Dist.CLIENT)
public final class AlchemicalGloveTooltipHandler {
    private static final String TOOLTIP_PREFIX = "tooltip.eternaltears.alchemical_glove.";

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        if (!event.getItemStack().is(ModItems.ALCHEMICAL_GLOVE.get())) {
            return;
        }

        if (!Screen.hasShiftDown()) {
            event.getToolTip().add(Component.translatable(TOOLTIP_PREFIX + "hold_shift").withStyle(ChatFormatting.GRAY));
            return;
        }

        Component hand = Component.translatable(TOOLTIP_PREFIX + "slot.hand").withStyle(ChatFormatting.YELLOW);
        addLine(event, "drop.1", hand);
        addLine(event, "drop.2");
        addLine(event, "drop.3");
        event.getToolTip().add(Component.empty());
        addLine(event, "brewing.1", hand);
        addLine(event, "brewing.2");
        addLine(event, "brewing.3");
        addLine(event, "brewing.4");
    }

    /**
     * The varargs fill the translation's placeholders, so "drop.1" with the hand component
     * resolves the prefixed key with the slot name inserted. The whole line is styled gray, but
     * the inserted argument keeps its own yellow style.
     */
    private static void addLine(ItemTooltipEvent event, String key, Object... args) {
        event.getToolTip().add(Component.translatable(TOOLTIP_PREFIX + key, args).withStyle(ChatFormatting.GRAY));
    }

    private AlchemicalGloveTooltipHandler() {}
}
