/*
 * Draws the potion bag as a Curios item on a humanoid wearer. It attaches the GeckoLib model to
 * the wearer's body part, so the bag follows it through crouching and turning. The offsets and the
 * rotation are public, so other code can place the bag the same way.
 */
package com.daldezo.eternaltears.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.renderer.GeoItemRenderer;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

// Сумка на поясе: модель PotionBagModel у правого бедра, вместе с телом
public class PotionBagRenderer implements ICurioRenderer {
    /**
     * One model pixel is 1/16 of a block, so the offsets below are written in pixels.
     */
    private static final double PIXEL = 0.0625;
    /**
     * -5 pixels works out to -0.3125 blocks along the body's X axis.
     */
    public static final double OFFSET_X = -5.0 * PIXEL;
    /**
     * 26 pixels works out to 1.625 blocks down the body's Y axis.
     */
    public static final double OFFSET_Y = 26.0 * PIXEL;
    public static final double OFFSET_Z = 0.0;
    /**
     * Turns the model over around X to match entity model space, where Y points down.
     */
    public static final float ROTATION_X = 180.0F;

    /**
     * A single GeckoLib item renderer is created per curio renderer and reused every frame.
     */
    private final GeoItemRenderer<PotionBagItem> geoRenderer = new GeoItemRenderer<>(new PotionBagModel());

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack poseStack,
                                                                          RenderLayerParent<T, M> renderLayerParent, MultiBufferSource bufferSource,
                                                                          int packedLight, float limbSwing, float limbSwingAmount,
                                                                          float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // A wearer whose model is not humanoid has no body part to anchor the bag, so nothing is
        // drawn.
        if (!(renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel)) {
            return;
        }

        poseStack.pushPose();
        // Applies the body part's pivot and rotation first, so the offsets that follow are
        // relative to the torso.
        humanoidModel.body.translateAndRotate(poseStack);
        poseStack.translate(OFFSET_X, OFFSET_Y, OFFSET_Z);
        poseStack.mulPose(Axis.XP.rotationDegrees(ROTATION_X));
        // Uses no display context and no overlay, with the light value of the wearer.
        this.geoRenderer.renderByItem(stack, ItemDisplayContext.NONE, poseStack, bufferSource, packedLight, OverlayTexture.NO_OVERLAY);
        // Pops the pose pushed above, so the body transform does not leak into later curio layers.
        poseStack.popPose();
    }
}
