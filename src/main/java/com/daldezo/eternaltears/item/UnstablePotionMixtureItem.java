/*
 * Changes how the large potion bottle uses up a dose. Drinking the mixture removes one whole item
 * and hands back a glass bottle, the way a normal potion does.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class UnstablePotionMixtureItem extends LargePotionBottleItem {
    public UnstablePotionMixtureItem(Properties properties) {
        super(properties);
    }

    // Одна порция, как у обычного зелья; остаётся стеклянный пузырёк
    @Override
    protected ItemStack consumeDose(ItemStack stack, Player player) {
        // A creative player keeps the stack unchanged and gets no bottle.
        if (player.getAbilities().instabuild) {
            return stack;
        }
        stack.shrink(1);
        ItemStack emptyBottle = new ItemStack(Items.GLASS_BOTTLE);
        // When the last item is drunk, the empty bottle is returned in its place, so it ends up in
        // the hand.
        if (stack.isEmpty()) {
            return emptyBottle;
        }
        // If the inventory is full, the bottle is dropped at the player's feet instead of being
        // lost.
        if (!player.getInventory().add(emptyBottle)) {
            player.drop(emptyBottle, false);
        }
        return stack;
    }
}
