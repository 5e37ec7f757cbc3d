package com.daldezo.eternaltears.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class UnstablePotionMixtureItem extends LargePotionBottleItem {
    public UnstablePotionMixtureItem(Properties properties) {
        super(properties);
    }

    // Одна порция, как у обычного зелья; остаётся пустая бутылка для слёз, в которую смесь разливали
    @Override
    protected ItemStack consumeDose(ItemStack stack, Player player) {
        if (player.getAbilities().instabuild) {
            return stack;
        }
        stack.shrink(1);
        ItemStack emptyBottle = new ItemStack(ModItems.EMPTY_TEARS_BOTTLE.get());
        if (stack.isEmpty()) {
            return emptyBottle;
        }
        if (!player.getInventory().add(emptyBottle)) {
            player.drop(emptyBottle, false);
        }
        return stack;
    }
}
