/*
 * Gives GeckoLib the resources for drawing the cauldron block item. It points at the same geometry
 * and texture files as the block entity model, so the held and placed cauldron look alike, and its
 * animation location is null.
 */
package com.daldezo.eternaltears.block;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AlchemicalCauldronItemModel extends GeoModel<AlchemicalCauldronBlockItem> {
    @Override
    public ResourceLocation getModelResource(AlchemicalCauldronBlockItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("eternaltears", "geo/block/alchemical_cauldron.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AlchemicalCauldronBlockItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/block/alchemical_cauldron.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AlchemicalCauldronBlockItem animatable) {
        return null;
    }
}
