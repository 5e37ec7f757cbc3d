/*
 * Registers client tint handlers on the mod event bus. Each wispy carpet block, its block form as
 * an item and each separate carpet item are tinted with their dye's diffuse color. Three book
 * items are tinted on layer 1 only. A handler returning -1 leaves that layer untinted.
 */
package com.daldezo.eternaltears.client;

import com.daldezo.eternaltears.block.ModBlocks;
import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

@EventBusSubscriber(modid = "eternaltears", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientColorEvents {
    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        ModBlocks.WISPY_CARPETS.forEach((colorEnum, blockSupplier) -> {
            // Forcing the alpha byte to 0xFF makes the tint opaque, so the dye value supplies only
            // RGB.
            int colorInt = 0xFF000000 | colorEnum.getTextureDiffuseColor();
            // Every tint index of zero or above gets the dye color, so all tinted faces of the
            // carpet model share it.
            event.register((state, level, pos, index) -> index >= 0 ? colorInt : -1, blockSupplier.get());
        });
    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        ModBlocks.WISPY_CARPETS.forEach((colorEnum, blockSupplier) -> {
            int colorInt = 0xFF000000 | colorEnum.getTextureDiffuseColor();
            event.register((stack, index) -> index >= 0 ? colorInt : -1, blockSupplier.get());
        });
        ModItems.WISPY_CARPET_ITEMS.forEach((colorEnum, itemSupplier) -> {
            int colorInt = 0xFF000000 | colorEnum.getTextureDiffuseColor();
            event.register((stack, index) -> index >= 0 ? colorInt : -1, itemSupplier.get());
        });

        int waterColor = 0xFF3F76E4;
        // Only layer 1 takes the fixed opaque color, so the book's base layer keeps its own
        // texture colors.
        event.register((stack, index) -> index == 1 ? waterColor : -1, ModItems.WET_BOOK.get(), ModItems.SLIMY_BOOK.get());
        event.register((stack, index) -> {
            if (index != 1) {
                return -1;
            }
            // The soaked book takes its layer-1 color from its stored potion contents and stays
            // untinted when the stack carries none.
            PotionContents potionContents = stack.get(DataComponents.POTION_CONTENTS);
            return potionContents != null ? potionContents.getColor() : -1;
        }, ModItems.SOAKED_BOOK.get());
    }
}
