/*
 * A plain item type with no behaviour beyond the base Item.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.world.item.Item;

public class ObsidianDustItem extends Item {
    public ObsidianDustItem(Properties props) {
        super(props);
    }
}
