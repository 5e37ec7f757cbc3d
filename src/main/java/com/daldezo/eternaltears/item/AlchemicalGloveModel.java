/*
 * Points GeckoLib at the glove's fixed geometry and texture, the same for every glove, and
 * supplies no animation resource, since getAnimationResource returns null.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AlchemicalGloveModel extends GeoModel<AlchemicalGloveItem> {
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("eternaltears", "geo/alchemical_glove.geo.json");
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/geo/alchemical_glove_3d.png");

    @Override
    public ResourceLocation getModelResource(AlchemicalGloveItem animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(AlchemicalGloveItem animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(AlchemicalGloveItem animatable) {
        return null;
    }
}
