/*
 * Maps every jar block entity to the same GeckoLib geometry and texture, held in constants so no
 * location is built per call. The jar item model uses the same two paths, and no animation
 * location is given.
 */
package com.daldezo.eternaltears.block;

import com.daldezo.eternaltears.block.entity.JarBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class JarBlockModel extends GeoModel<JarBlockEntity> {
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("eternaltears", "geo/block/potion_jar.geo.json");
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/block/potion_jar.png");

    @Override
    public ResourceLocation getModelResource(JarBlockEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(JarBlockEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(JarBlockEntity animatable) {
        return null;
    }
}
