/*
 * GeckoLib item renderer for the cauldron block item, built around a new
 * AlchemicalCauldronItemModel.
 */
package com.daldezo.eternaltears.block;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class AlchemicalCauldronItemRenderer extends GeoItemRenderer<AlchemicalCauldronBlockItem> {
    public AlchemicalCauldronItemRenderer() {
        super(new AlchemicalCauldronItemModel());
    }
}
