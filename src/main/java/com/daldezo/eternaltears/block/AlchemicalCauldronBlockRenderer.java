/*
 * Draws the alchemical cauldron block entity with GeckoLib using an AlchemicalCauldronBlockModel.
 * The renderer context is accepted to match the registration signature but is not used.
 */
package com.daldezo.eternaltears.block;

import com.daldezo.eternaltears.block.entity.AlchemicalCauldronBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class AlchemicalCauldronBlockRenderer extends GeoBlockRenderer<AlchemicalCauldronBlockEntity> {
    public AlchemicalCauldronBlockRenderer(BlockEntityRendererProvider.Context context) {
        super(new AlchemicalCauldronBlockModel());
    }
}
