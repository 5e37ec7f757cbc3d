/*
 * Draws the glove's GeckoLib model on a Curios wearer's left arm, and offers renderFirstPerson for
 * the first-person view. Both paths apply the same steps in the same order: translate, rotate
 * about X, then Y, then Z, then scale. Each does this inside a pushed pose, so the caller's matrix
 * comes back unchanged. Both share one GeoItemRenderer built with AlchemicalGloveModel.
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

public class AlchemicalGloveRenderer implements ICurioRenderer {
    /**
     * One pixel is a sixteenth of a block, so offsets read in pixels; OFFSET_Y is 30 pixels, or
     * 1.875 blocks.
     */
    private static final double PIXEL = 0.0625;
    public static final double OFFSET_X = -PIXEL;
    public static final double OFFSET_Y = 30.0 * PIXEL;
    public static final double OFFSET_Z = 8.0 * PIXEL;
    /**
     * The 180 degree turn about X is the only rotation that changes anything, since Y, Z and the
     * scale are left at neutral values.
     */
    public static final float ROTATION_X = 180.0F;
    public static final float ROTATION_Y = 0.0F;
    public static final float ROTATION_Z = 0.0F;
    public static final float SCALE = 1.0F;

    /**
     * First person uses its own translation, 7 pixels further along negative X and 2 further along
     * Y than the worn offset, with no arm transform applied before it.
     */
    public static final double FIRST_PERSON_OFFSET_X = -8.0 * PIXEL;
    public static final double FIRST_PERSON_OFFSET_Y = 32.0 * PIXEL;
    public static final double FIRST_PERSON_OFFSET_Z = 8.0 * PIXEL;

    /**
     * Every glove drawn through this instance uses this one renderer.
     */
    private final GeoItemRenderer<AlchemicalGloveItem> geoRenderer = new GeoItemRenderer<>(new AlchemicalGloveModel());

    public void renderFirstPerson(ItemStack stack, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.pushPose();
        poseStack.translate(FIRST_PERSON_OFFSET_X, FIRST_PERSON_OFFSET_Y, FIRST_PERSON_OFFSET_Z);
        poseStack.mulPose(Axis.XP.rotationDegrees(ROTATION_X));
        poseStack.mulPose(Axis.YP.rotationDegrees(ROTATION_Y));
        poseStack.mulPose(Axis.ZP.rotationDegrees(ROTATION_Z));
        poseStack.scale(SCALE, SCALE, SCALE);
        this.geoRenderer.renderByItem(stack, ItemDisplayContext.NONE, poseStack, bufferSource, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack poseStack,
                                                                          RenderLayerParent<T, M> renderLayerParent, MultiBufferSource bufferSource,
                                                                          int packedLight, float limbSwing, float limbSwingAmount,
                                                                          float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only a humanoid model exposes a leftArm to attach to, so other wearers draw nothing.
        if (!(renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel)) {
            return;
        }

        poseStack.pushPose();
        // Applies the left arm's pivot and rotation first, so the offsets below are in the arm's
        // frame and the glove follows the arm's swing.
        humanoidModel.leftArm.translateAndRotate(poseStack);
        poseStack.translate(OFFSET_X, OFFSET_Y, OFFSET_Z);
        poseStack.mulPose(Axis.XP.rotationDegrees(ROTATION_X));
        poseStack.mulPose(Axis.YP.rotationDegrees(ROTATION_Y));
        poseStack.mulPose(Axis.ZP.rotationDegrees(ROTATION_Z));
        poseStack.scale(SCALE, SCALE, SCALE);
        this.geoRenderer.renderByItem(stack, ItemDisplayContext.NONE, poseStack, bufferSource, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }
}
