// Stand-in for GeckoLib 4.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
	GeoModel<T> getGeoModel();

	default ResourceLocation getTextureLocation(T animatable) { return getGeoModel().getTextureResource(animatable); }

	default RenderType getRenderType(T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
		return getGeoModel().getRenderType(animatable, texture);
	}

	default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, long instanceId, float partialTick) {
		poseStack.pushPose();
		getGeoModel().getModelResource(animatable);
		RenderType type = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
		if (type != null) bufferSource.getBuffer(type);
		var manager = animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId);
		manager.getAnimationControllers().values().forEach(c -> c.process(new software.bernie.geckolib.animation.AnimationState<>(animatable)));
		poseStack.popPose();
	}
}
