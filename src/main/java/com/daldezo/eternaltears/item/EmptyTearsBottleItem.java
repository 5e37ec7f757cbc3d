/*
 * Plain item with no behaviour beyond the base Item class.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.world.item.Item;

public class EmptyTearsBottleItem extends Item {
    public EmptyTearsBottleItem(Properties properties) {
        super(properties);
    }
}
