// Stand-in for GeckoLib 4.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.model.*;

public interface GeoRenderer<T extends GeoAnimatable> {
	GeoModel<T> getGeoModel();

	// Nothing is drawn; the animatable's controllers are asked what to play, as each frame does.
	default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, long instanceId, float partialTick) {
		bufferSource.getBuffer(getGeoModel().getRenderType(animatable, getGeoModel().getTextureResource(animatable)));
		animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values().forEach(AnimationController::process);
	}
}
