/*
 * Item that carries the dye color it was constructed with, fixed per item instance and exposed
 * through color().
 */
package com.daldezo.eternaltears.item;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;

public class InfusedDyeItem extends Item {
    // Цвет красителя; цвет отблеска даёт InfusedDyeInfusions
    private final DyeColor color;

    public InfusedDyeItem(Properties properties, DyeColor color) {
        super(properties);
        this.color = color;
    }

    public DyeColor color() {
        return color;
    }
}
