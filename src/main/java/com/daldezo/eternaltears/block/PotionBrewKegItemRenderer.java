/*
 * Renders the keg item with GeckoLib, using PotionBrewKegItemModel.
 */
package com.daldezo.eternaltears.block;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public final class PotionBrewKegItemRenderer extends GeoItemRenderer<PotionBrewKegBlockItem> {
    public PotionBrewKegItemRenderer() {
        super(new PotionBrewKegItemModel());
    }
}
