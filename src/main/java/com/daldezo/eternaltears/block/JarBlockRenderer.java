/*
 * Draws the jar block entity with GeckoLib using a JarBlockModel; the renderer context is not
 * used.
 */
package com.daldezo.eternaltears.block;

import com.daldezo.eternaltears.block.entity.JarBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class JarBlockRenderer extends GeoBlockRenderer<JarBlockEntity> {
    public JarBlockRenderer(BlockEntityRendererProvider.Context context) {
        super(new JarBlockModel());
    }
}
