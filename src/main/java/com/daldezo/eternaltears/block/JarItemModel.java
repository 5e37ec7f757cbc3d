/*
 * Gives GeckoLib the jar's geometry and texture for the block item. It reuses the block model's
 * file paths so placed and held jars share one appearance, and its animation location is null.
 */
package com.daldezo.eternaltears.block;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class JarItemModel extends GeoModel<JarBlockItem> {
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("eternaltears", "geo/block/potion_jar.geo.json");
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/block/potion_jar.png");

    @Override
    public ResourceLocation getModelResource(JarBlockItem animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(JarBlockItem animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(JarBlockItem animatable) {
        return null;
    }
}
