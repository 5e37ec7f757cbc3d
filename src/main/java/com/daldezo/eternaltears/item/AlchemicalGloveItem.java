/*
 * Wearable glove item. It joins Curios through ICurioItem using that interface's default
 * behaviour, and GeckoLib through GeoItem with a per-item animation cache and no animation
 * controllers.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

// Перчатка носится в слоте Curios "hands"; рисуется AlchemicalGloveRenderer по AlchemicalGloveModel
public class AlchemicalGloveItem extends Item implements ICurioItem, GeoItem {
    /**
     * GeckoLib keeps animation state here, so this must be the same instance on every
     * getAnimatableInstanceCache call.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public AlchemicalGloveItem(Properties properties) {
        super(properties);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
