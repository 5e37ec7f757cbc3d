/*
 * Potion bag variant that is wearable through Curios, always shows the enchantment glint, and can
 * report its regular bag counterpart.
 */
package com.daldezo.eternaltears.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class InvertedPotionBagItem extends PotionBagItem implements ICurioItem {
    /**
     * Resolved on every getRegularBag call, so the counterpart item need not exist when this bag
     * is constructed.
     */
    private final Supplier<Item> regularBagSupplier;

    public InvertedPotionBagItem(Properties properties, int maxPotions, Supplier<Item> regularBagSupplier) {
        super(properties, maxPotions);
        this.regularBagSupplier = regularBagSupplier;
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    public Item getRegularBag() {
        return regularBagSupplier.get();
    }
}
