/*
 * A multisplash item variant that opts out of potion contents by returning false from
 * requiresPotionContents.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.world.item.Item;

public class SmokeFlaskItem extends MultisplashPotionItem {

    public SmokeFlaskItem(Properties props) {
        super(props);
    }

    @Override
    protected boolean requiresPotionContents() {
        return false;
    }
}
