// Stand-in for GeckoLib 4.
package software.bernie.geckolib.renderer;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.model.*;

public interface GeoRenderer<T extends GeoAnimatable> {
	GeoModel<T> getGeoModel();

	// Nothing is drawn. As each frame does, the geo model is looked up, the animatable's controllers are asked what to play,
	// and each animation played is looked up in the model's animation file; a missing one fails as GeckoLib does.
	default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, long instanceId, float partialTick) {
		GeoModel<T> model = getGeoModel();
		readResource(model.getModelResource(animatable), "Unable to find model");
		bufferSource.getBuffer(model.getRenderType(animatable, model.getTextureResource(animatable)));
		for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values()) {
			controller.process();
			RawAnimation playing = controller.getCurrentRawAnimation();
			if (playing == null) continue;
			ResourceLocation file = model.getAnimationResource(animatable);
			JsonObject animations = readResource(file, "Unable to find animation.").getAsJsonObject("animations");
			for (String name : playing.getAnimationStages())
				if (animations == null || !animations.has(name)) throw new IllegalStateException(file + ": Unable to find animation: " + name);
		}
	}

	/**
	 * Re-read on every call; GeckoLib loads these once per reload.
	 */
	private static JsonObject readResource(ResourceLocation location, String missing) {
		return MinecraftServer.readJson(Minecraft.getInstance().getResourceManager().getResource(location)
				.orElseThrow(() -> new IllegalStateException(location + ": " + missing)), location).getAsJsonObject();
	}
}
