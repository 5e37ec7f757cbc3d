/*
 * Gives the keg's held or inventory item the same geometry and texture as the placed block.
 */
package com.daldezo.eternaltears.block;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class PotionBrewKegItemModel extends GeoModel<PotionBrewKegBlockItem> {
    @Override
    public ResourceLocation getModelResource(PotionBrewKegBlockItem animatable) {
        // This is the same path the block-entity model uses, so both forms of the keg share one
        // geometry file.
        return ResourceLocation.fromNamespaceAndPath("eternaltears", "geo/block/potion_brew.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PotionBrewKegBlockItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/block/potion_brew.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PotionBrewKegBlockItem animatable) {
        return null;
    }
}
