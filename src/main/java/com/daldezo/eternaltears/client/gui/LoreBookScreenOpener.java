/*
 * Opens the lore book screen for the given stack, replacing the current screen.
 */
package com.daldezo.eternaltears.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class LoreBookScreenOpener {
    public static void open(ItemStack book) {
        Minecraft.getInstance().setScreen(new LoreBookScreen(book));
    }
}
