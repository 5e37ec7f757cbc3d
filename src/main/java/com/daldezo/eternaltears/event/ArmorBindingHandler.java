/*
 * Lets an anvil bind the potion from a soaked book onto a piece of armor, and lets a grindstone
 * undo that binding. The anvil handler writes the book's PotionContents into the armor's
 * ARMOR_BOUND_EFFECT component and forces a glint. It refuses to bind armor that is already bound
 * or has Mending. It also blocks adding Mending to bound armor.
 */
package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.advancement.ModAdvancements;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.GrindstoneEvent;

public class ArmorBindingHandler {

    /**
     * The soaked-book branch always returns, so the Mending guard further down only sees other
     * right-hand items.
     */
    @SubscribeEvent
    public void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        if (!(left.getItem() instanceof ArmorItem)) {
            return;
        }

        boolean isBound = left.has(ModDataComponents.ARMOR_BOUND_EFFECT.get());

        if (right.is(ModItems.SOAKED_BOOK.get())) {
            ItemEnchantments enchantments = left.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
            boolean hasMending = enchantments.keySet().stream().anyMatch(enchantment -> enchantment.is(Enchantments.MENDING));
            // Cancelling leaves the anvil with no result, so a second binding cannot overwrite the
            // first. This check reads only the armor's applied enchantments.
            if (isBound || hasMending) {
                event.setCanceled(true);
                return;
            }
            PotionContents potionContents = right.get(DataComponents.POTION_CONTENTS);
            // A book whose contents hold no base potion leaves the event untouched, so this
            // handler offers no binding output for it.
            if (potionContents != null && !potionContents.potion().isEmpty()) {
                ItemStack output = left.copy();
                output.set(ModDataComponents.ARMOR_BOUND_EFFECT.get(), potionContents);
                output.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
                event.setOutput(output);
                // Costs 20 levels and consumes one book from the right slot.
                event.setCost(20L);
                event.setMaterialCost(1);
            }
            return;
        }

        // Both applied and stored enchantments are checked, so an enchanted book carrying Mending
        // is refused as well as mended gear. The advancement fires each time the anvil evaluates
        // this pair, not when a result is taken.
        if (isBound && hasMending(right)) {
            if (event.getPlayer() instanceof ServerPlayer serverPlayer) {
                ModAdvancements.trigger(serverPlayer, "advancement_16");
            }
            event.setCanceled(true);
        }
    }

    private static boolean hasMending(ItemStack stack) {
        ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        ItemEnchantments storedEnchantments = stack.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
        return enchantments.keySet().stream().anyMatch(enchantment -> enchantment.is(Enchantments.MENDING))
                || storedEnchantments.keySet().stream().anyMatch(enchantment -> enchantment.is(Enchantments.MENDING));
    }

    @SubscribeEvent
    public void onGrindstone(GrindstoneEvent.OnPlaceItem event) {
        // Both grindstone inputs are changed in place as they are placed; stacks without a binding
        // are left as they are.
        stripBoundEffect(event.getTopItem());
        stripBoundEffect(event.getBottomItem());
    }

    private static void stripBoundEffect(ItemStack stack) {
        if (stack != null && stack.has(ModDataComponents.ARMOR_BOUND_EFFECT.get())) {
            stack.remove(ModDataComponents.ARMOR_BOUND_EFFECT.get());
            // Removing the glint override together with the binding also clears an override that
            // another handler, such as the infused dye one, had set on the same stack.
            stack.remove(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);
        }
    }
}
