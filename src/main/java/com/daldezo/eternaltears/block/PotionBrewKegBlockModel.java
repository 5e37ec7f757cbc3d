/*
 * Points GeckoLib at the keg's geometry, texture and animation files in the eternaltears namespace
 * for the block-entity renderer. Every keg entity receives the same three locations, whatever its
 * brewing state.
 */
package com.daldezo.eternaltears.block;

import com.daldezo.eternaltears.block.entity.PotionBrewKegBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class PotionBrewKegBlockModel extends GeoModel<PotionBrewKegBlockEntity> {
    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("eternaltears", "geo/block/potion_brew.geo.json");
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/block/potion_brew.png");
    /**
     * The animation file has its own name, separate from the potion_brew name the geometry and
     * texture share.
     */
    private static final ResourceLocation ANIMATION =
            ResourceLocation.fromNamespaceAndPath("eternaltears", "animations/brew.animation.json");

    @Override
    public ResourceLocation getModelResource(PotionBrewKegBlockEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(PotionBrewKegBlockEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(PotionBrewKegBlockEntity animatable) {
        return ANIMATION;
    }
}
