/*
 * Client renderer that draws a potion cauldron's liquid surface as one flat quad. The quad is
 * tinted with the color of the block entity's potion contents and placed at a height set by the
 * fill level. It uses the top frame of the vanilla still-water texture and a translucent entity
 * render type, so the tint alpha takes effect.
 */
package com.daldezo.eternaltears.block;

import com.daldezo.eternaltears.block.entity.PotionCauldronBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;

public class PotionCauldronBlockRenderer implements BlockEntityRenderer<PotionCauldronBlockEntity> {
    // Первый кадр анимированной текстуры воды (16x512)
    private static final ResourceLocation WATER_STILL = ResourceLocation.withDefaultNamespace("textures/block/water_still.png");
    /**
     * Height of one frame as a fraction of the texture: 16 of 512 pixels gives 1/32.
     */
    private static final float FRAME_V = 1.0F / 32.0F;
    /**
     * An inset of two pixels from each side keeps the quad inside the cauldron walls, so it spans
     * 0.125 to 0.875.
     */
    private static final float EDGE = 2.0F / 16.0F;

    public PotionCauldronBlockRenderer(BlockEntityRendererProvider.Context context) {
    }

    // Поверхность зелья на высоте уровня, в цвете содержимого (ярче, если котёл инвертирован)
    @Override
    public void render(PotionCauldronBlockEntity cauldron, float partialTick, PoseStack poseStack, MultiBufferSource buffers,
                       int packedLight, int packedOverlay) {
        BlockState state = cauldron.getBlockState();
        // Guards against states that lack the level property, on which getValue would throw.
        if (!state.hasProperty(LayeredCauldronBlock.LEVEL)) {
            return;
        }
        int rgb = cauldron.getPotionContents().getColor() & 0xFFFFFF;
        // Alpha is 0xFF when inverted and 0xCC otherwise, combined with the color's low 24 bits.
        int argb = (state.getValue(PotionCauldronBlock.INVERTED) ? 0xFF000000 : 0xCC000000) | rgb;
        // Level 1 puts the surface at 9/16 of the block height, level 2 at 12/16 and level 3 at
        // 15/16.
        float y = (6.0F + 3.0F * state.getValue(LayeredCauldronBlock.LEVEL)) / 16.0F;
        float min = EDGE;
        float max = 1.0F - EDGE;

        PoseStack.Pose pose = poseStack.last();
        VertexConsumer consumer = buffers.getBuffer(RenderType.entityTranslucent(WATER_STILL));
        // The u range 0..1 and v range 0..FRAME_V map only the first frame of the strip onto the
        // quad.
        vertex(consumer, pose, min, y, min, 0.0F, 0.0F, argb, packedLight);
        vertex(consumer, pose, min, y, max, 0.0F, FRAME_V, argb, packedLight);
        vertex(consumer, pose, max, y, max, 1.0F, FRAME_V, argb, packedLight);
        vertex(consumer, pose, max, y, min, 1.0F, 0.0F, argb, packedLight);
    }

    private static void vertex(VertexConsumer consumer, PoseStack.Pose pose, float x, float y, float z, float u, float v,
                               int argb, int light) {
        consumer.addVertex(pose, x, y, z)
                .setColor(argb)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(light)
                .setNormal(pose, 0.0F, 1.0F, 0.0F);
    }
}
