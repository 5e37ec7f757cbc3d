/*
 * Client handlers for the mod's creative tab. They draw divider banners with labels over rows of
 * the tab's grid, block clicks on filler items and empty the fillers' tooltips. The creative
 * screen's scroll offset, selected tab and hovered slot are private, so they are read by
 * reflection. Each Field is cached in a static after its first successful lookup. Any failure
 * falls back to 0 for the scroll and to null for the tab and slot.
 */
package com.daldezo.eternaltears.client;

import com.daldezo.eternaltears.EternalTearsMod;
import com.daldezo.eternaltears.item.ModItems;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class CreativeTabDividerRenderer {
    /**
     * A failed lookup leaves the cached field null, so the next call tries the lookup again.
     */
    private static Field scrollField;
    private static Field selectedTabField;
    private static Field hoveredSlotField;

    private static float getScrollOffs(CreativeModeInventoryScreen screen) {
        try {
            if (scrollField == null) {
                scrollField = CreativeModeInventoryScreen.class.getDeclaredField("scrollOffs");
                scrollField.setAccessible(true);
            }
            // On any reflection failure this returns 0, and dividers are drawn as if the grid were
            // unscrolled.
            return scrollField.getFloat(screen);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    private static Object getSelectedTab(CreativeModeInventoryScreen screen) {
        try {
            if (selectedTabField == null) {
                selectedTabField = CreativeModeInventoryScreen.class.getDeclaredField("selectedTab");
                selectedTabField.setAccessible(true);
            }
            // The field is read statically or from the screen, depending on its modifiers.
            return Modifier.isStatic(selectedTabField.getModifiers()) ? selectedTabField.get(null) : selectedTabField.get(screen);
        } catch (Exception e) {
            // A null result never matches the mod's tab, so both divider drawing and click
            // blocking are skipped.
            return null;
        }
    }

    private static Slot getHoveredSlot(CreativeModeInventoryScreen screen) {
        try {
            if (hoveredSlotField == null) {
                // getDeclaredField does not search superclasses, so the field is looked up on the
                // class that declares it.
                hoveredSlotField = AbstractContainerScreen.class.getDeclaredField("hoveredSlot");
                hoveredSlotField.setAccessible(true);
            }
            return (Slot) hoveredSlotField.get(screen);
        } catch (Exception e) {
            return null;
        }
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
            if (getSelectedTab(screen) != EternalTearsMod.ETERNAL_TEARS_TAB.get()) return;

            float scrollOffs = getScrollOffs(screen);
            int leftPos = screen.getGuiLeft();
            int topPos = screen.getGuiTop();
            int totalItems = screen.getMenu().items.size();
            // The grid has nine slots per row with five rows visible. For example, 50 items give 6
            // rows, so 1 row can scroll, and a scroll offset of 0.6 rounds to a 1-row shift.
            int totalRows = (int) Math.ceil(totalItems / 9.0);
            int maxScrollRows = Math.max(0, totalRows - 5);
            int scrollRowOffset = Math.round(scrollOffs * maxScrollRows);

            GuiGraphics guiGraphics = event.getGuiGraphics();
            Font font = Minecraft.getInstance().font;

            for (EternalTearsMod.DividerEntry entry : EternalTearsMod.DIVIDER_ROWS) {
                int absoluteRow = entry.slotIndex() / 9;
                // Example: slotIndex 27 is absolute row 3, and with a 1-row shift it is drawn at
                // visible row 2.
                int relativeRow = absoluteRow - scrollRowOffset;

                // Rows scrolled above or below the five visible rows are not drawn.
                if (relativeRow >= 0 && relativeRow < 5) {
                    int x = leftPos + 8;
                    // The grid starts 8 px right and 16 px down from the screen origin, with rows
                    // every 18 px.
                    int y = topPos + 16 + (relativeRow * 18);

                    // Blits the whole 162×19 texture at 1:1 scale, spanning the nine 18-px slot
                    // columns.
                    guiGraphics.blit(entry.texture(), x, y, 0.0f, 0.0f, 162, 19, 162, 19);

                    if (entry.translationKey() != null && !entry.translationKey().isEmpty()) {
                        Component text = Component.translatable(entry.translationKey());
                        int textY = y + 5;
                        int textColor = 0xEBEBEB;

                        // The label is drawn twice without shadow: once 24 px in from the left
                        // edge and once right-aligned 24 px in from the right edge.
                        guiGraphics.drawString(font, text, x + 24, textY, textColor, false);

                        int textWidth = font.width(text);
                        guiGraphics.drawString(font, text, x + 162 - 24 - textWidth, textY, textColor, false);
                    }
                }
            }
        }
    }

    // Filler items in the tab cannot be picked up
    @SubscribeEvent
    public static void onMouseButtonPressed(ScreenEvent.MouseButtonPressed.Pre event) {
        if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
            if (getSelectedTab(screen) == EternalTearsMod.ETERNAL_TEARS_TAB.get()) {
                Slot hoveredSlot = getHoveredSlot(screen);
                // Cancelling the Pre event keeps the screen from handling the press; clicks on
                // other slots and in other tabs pass through.
                if (hoveredSlot != null && hoveredSlot.getItem().is(ModItems.CREATIVE_FILLER.get())) {
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        if (event.getItemStack().is(ModItems.CREATIVE_FILLER.get())) {
            // Clearing removes every line, including the item name, so a filler's tooltip is left
            // with no lines.
            event.getToolTip().clear();
        }
    }
}
