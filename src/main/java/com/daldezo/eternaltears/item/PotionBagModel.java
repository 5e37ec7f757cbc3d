/*
 * Supplies GeckoLib resources for potion bags. Every bag shares one geometry file and uses one of
 * two textures, chosen by comparing identity against the registered items, with no animation file.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PotionBagModel extends GeoModel<PotionBagItem> {
    @Override
    public ResourceLocation getModelResource(PotionBagItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("eternaltears", "geo/potion_bag.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PotionBagItem animatable) {
        // The large bag and its inverted form get the large texture. Every other bag uses the
        // standard one.
        if (animatable == ModItems.LARGE_POTION_BAG.get() || animatable == ModItems.INVERTED_LARGE_POTION_BAG.get()) {
            return ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/geo/large_potion_bag3d.png");
        }
        return ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/geo/potion_bag3d.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PotionBagItem animatable) {
        return null;
    }
}
