/*
 * Supplies GeckoLib with the geometry and texture used to draw the cauldron block entity. Both
 * paths are the same for every instance, and no animation file is given.
 */
package com.daldezo.eternaltears.block;

import com.daldezo.eternaltears.block.entity.AlchemicalCauldronBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AlchemicalCauldronBlockModel extends GeoModel<AlchemicalCauldronBlockEntity> {
    @Override
    public ResourceLocation getModelResource(AlchemicalCauldronBlockEntity animatable) {
        // The block entity and the block item use the same geo path, so the placed and held
        // cauldron share one mesh.
        return ResourceLocation.fromNamespaceAndPath("eternaltears", "geo/block/alchemical_cauldron.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AlchemicalCauldronBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/block/alchemical_cauldron.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AlchemicalCauldronBlockEntity animatable) {
        return null;
    }
}
