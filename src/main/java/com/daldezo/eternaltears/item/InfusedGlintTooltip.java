/*
 * Carries tooltip text together with a colour and an outline flag.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record InfusedGlintTooltip(Component text, int color, boolean outlined) implements TooltipComponent {
}
