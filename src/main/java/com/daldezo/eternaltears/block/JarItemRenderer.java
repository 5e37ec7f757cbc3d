/*
 * GeckoLib renderer that draws the jar block item with a new JarItemModel.
 */
package com.daldezo.eternaltears.block;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public final class JarItemRenderer extends GeoItemRenderer<JarBlockItem> {
    public JarItemRenderer() {
        super(new JarItemModel());
    }
}
