// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
	private final T animatable;
	private AnimationController<T> controller;

	public AnimationState(T animatable) { this.animatable = animatable; }

	public T getAnimatable() { return animatable; }
	public AnimationController<T> getController() { return controller; }
	void withController(AnimationController<T> controller) { this.controller = controller; }

	public PlayState setAndContinue(RawAnimation animation) { controller.setAnimation(animation); return PlayState.CONTINUE; }

	public void resetCurrentAnimation() { controller.forceAnimationReset(); }
}
