/*
 * Plain item type with no behaviour beyond the base item.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.world.item.Item;

public class InvertSlimeballItem extends Item {
    public InvertSlimeballItem(Properties properties) {
        super(properties);
    }
}
