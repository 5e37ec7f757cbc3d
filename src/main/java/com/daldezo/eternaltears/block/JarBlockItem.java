/*
 * Item form of the jar that takes part in GeckoLib item rendering. It supplies a per-item
 * animation cache and gives GeckoLib a render provider that creates the item renderer on first
 * request. It registers no animation controllers.
 */
package com.daldezo.eternaltears.block;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class JarBlockItem extends BlockItem implements GeoItem {
    /**
     * GeckoLib keeps this item's animation state here, so the getter must return this same
     * instance every time.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public JarBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    // Предмет рисует JarItemRenderer (клиентское расширение GeckoLib)
    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private JarItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                // The renderer is built lazily on the first render call and then reused for later
                // frames.
                if (this.renderer == null) {
                    this.renderer = new JarItemRenderer();
                }
                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}
