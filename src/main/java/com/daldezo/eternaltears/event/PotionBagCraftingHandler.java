/*
 * When a potion bag or inverted potion bag is crafted, copies the component changes of the first
 * bag found in the crafting grid onto the result, so data stored on the input bag carries over to
 * the crafted one.
 */
package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.item.InvertedPotionBagItem;
import com.daldezo.eternaltears.item.PotionBagItem;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "eternaltears")
public class PotionBagCraftingHandler {

    @SubscribeEvent
    public static void onCrafted(PlayerEvent.ItemCraftedEvent event) {
        ItemStack crafted = event.getCrafting();
        if (!(crafted.getItem() instanceof PotionBagItem) && !(crafted.getItem() instanceof InvertedPotionBagItem)) return;

        // Find the old bag in the input grid and copy its data components
        for (int i = 0; i < event.getInventory().getContainerSize(); i++) {
            ItemStack slot = event.getInventory().getItem(i);
            // The reference check leaves out the result stack itself. Bags with no component
            // changes are skipped, and only the first match is applied.
            if ((slot.getItem() instanceof PotionBagItem || slot.getItem() instanceof InvertedPotionBagItem)
                    && slot != crafted
                    && !slot.getComponentsPatch().isEmpty()) {
                crafted.applyComponents(slot.getComponentsPatch());
                return;
            }
        }
    }
}
