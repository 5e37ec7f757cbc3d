/*
 * A plain item that adds no behaviour to the base Item class.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.world.item.Item;

public class ObsidianTearsBottleItem extends Item {
    public ObsidianTearsBottleItem(Properties properties) {
        super(properties);
    }
}
