// Stand-in for GeckoLib 4.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer implements GeoRenderer<T> {
	protected final GeoModel<T> model;
	protected ItemStack currentItemStack;
	protected ItemDisplayContext renderPerspective;
	protected T animatable;

	public GeoItemRenderer(GeoModel<T> model) { this.model = model; }

	@Override public GeoModel<T> getGeoModel() { return model; }
	public T getAnimatable() { return animatable; }
	public ItemStack getCurrentItemStack() { return currentItemStack; }

	@Override
	@SuppressWarnings("unchecked")
	public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		this.animatable = (T) stack.getItem();
		this.currentItemStack = stack;
		this.renderPerspective = context;
		defaultRender(poseStack, animatable, bufferSource, stack.getItem().hashCode(), 0);
	}
}
