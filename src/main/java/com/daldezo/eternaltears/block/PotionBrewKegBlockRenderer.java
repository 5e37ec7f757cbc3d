/*
 * Draws the brew keg block entity with GeckoLib using a PotionBrewKegBlockModel; the renderer
 * context is not used.
 */
package com.daldezo.eternaltears.block;

import com.daldezo.eternaltears.block.entity.PotionBrewKegBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class PotionBrewKegBlockRenderer extends GeoBlockRenderer<PotionBrewKegBlockEntity> {
    public PotionBrewKegBlockRenderer(BlockEntityRendererProvider.Context context) {
        super(new PotionBrewKegBlockModel());
    }
}
