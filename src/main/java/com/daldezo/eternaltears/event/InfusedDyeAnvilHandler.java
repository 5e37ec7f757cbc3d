/*
 * Adds an anvil recipe that stores an infused dye's glint color on weapons, bows, armor or horse
 * armor and forces their glint on. It also grants an advancement when horse armor carrying such a
 * color is taken from the anvil. The update handler builds the output, and the repair handler
 * reacts when the player collects a result.
 */
package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.advancement.ModAdvancements;
import com.daldezo.eternaltears.item.InfusedDyeInfusions;
import com.daldezo.eternaltears.item.InfusedDyeItem;
import com.daldezo.eternaltears.item.ModDataComponents;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.entity.player.AnvilRepairEvent;

/**
 * Anvil recipe for {@link InfusedDyeItem}: a supported equipment piece + an
 * Infused Dye = the equipment with its glint recolored.
 */
public final class InfusedDyeAnvilHandler {

    /**
     * Experience-level cost charged for every dyeing.
     */
    private static final int LEVEL_COST = 5;

    @SubscribeEvent
    public void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        if (!(right.getItem() instanceof InfusedDyeItem) || !isSupportedEquipment(left.getItem())) {
            return;
        }

        // Dyes without a known glint color produce no custom output
        int color = InfusedDyeInfusions.glintColor(right);
        if (color < 0) {
            return;
        }

        ItemStack output = left.copy();
        // Only the low 24 RGB bits are kept; because negative values were rejected, this clears
        // just bits 24 to 30, so 0x7F3366CC is stored as 0x3366CC.
        output.set(ModDataComponents.CUSTOM_GLINT_COLOR.get(), color & 0x00FFFFFF);
        // Forcing the glint keeps it visible on equipment that has no enchantments.
        output.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
        event.setOutput(output);
        // Dyeing an item that already has a custom color works the same way, since set overwrites
        // the component.
        event.setCost(LEVEL_COST);
        event.setMaterialCost(1); // one dye consumed per use
    }

    /**
     * Grants an advancement when a horse armor with a custom glint color is taken from the anvil.
     */
    @SubscribeEvent
    public void onAnvilRepair(AnvilRepairEvent event) {
        // Client-side player instances are skipped.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        ItemStack output = event.getOutput();
        // Only the taken result is checked, so renaming or repairing horse armor that already
        // carries a dyed glint also grants the advancement.
        if (!isHorseArmor(output) || !output.has(ModDataComponents.CUSTOM_GLINT_COLOR.get())) {
            return;
        }
        ModAdvancements.trigger(player, "advancement_17");
    }

    private static boolean isHorseArmor(ItemStack stack) {
        return stack.is(Items.LEATHER_HORSE_ARMOR)
                || stack.is(Items.IRON_HORSE_ARMOR)
                || stack.is(Items.GOLDEN_HORSE_ARMOR)
                || stack.is(Items.DIAMOND_HORSE_ARMOR);
    }

    /**
     * Horse armor is matched item by item, so other horse armor is accepted only if it is an
     * instance of one of the listed item classes.
     */
    private static boolean isSupportedEquipment(Item item) {
        return item instanceof ArmorItem
                || item instanceof SwordItem
                || item instanceof AxeItem
                || item instanceof BowItem
                || item instanceof CrossbowItem
                || item instanceof TridentItem
                || item instanceof MaceItem
                || item == Items.LEATHER_HORSE_ARMOR
                || item == Items.IRON_HORSE_ARMOR
                || item == Items.GOLDEN_HORSE_ARMOR
                || item == Items.DIAMOND_HORSE_ARMOR;
    }
}
