/*
 * Takes one dose from a two-dose tears bottle whose DAMAGE component tracks use: 0 is full and 1
 * is half.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class LargePotionBottleTransfer {

    private LargePotionBottleTransfer() {
    }

    public static ItemStack consumeOneDose(ItemStack stack, Player player) {
        // Creative players keep the bottle untouched.
        if (player.getAbilities().instabuild) {
            return stack;
        }

        // A full bottle turns half; from a stack of several, one half bottle is split off and
        // handed out.
        if (stack.getOrDefault(DataComponents.DAMAGE, 0) < 1) {
            if (stack.getCount() == 1) {
                stack.set(DataComponents.DAMAGE, 1);
                return stack;
            }

            ItemStack halfBottle = stack.copyWithCount(1);
            halfBottle.set(DataComponents.DAMAGE, 1);
            stack.shrink(1);
            giveOrDrop(player, halfBottle);
            return stack;
        }

        // A half bottle is used up; the empty bottle replaces the stack if that was the last one.
        stack.shrink(1);
        ItemStack emptyBottle = new ItemStack(ModItems.EMPTY_TEARS_BOTTLE.get());
        if (stack.isEmpty()) {
            return emptyBottle;
        }
        giveOrDrop(player, emptyBottle);
        return stack;
    }

    private static void giveOrDrop(Player player, ItemStack stack) {
        if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }
}
