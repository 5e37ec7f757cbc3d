// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.*;

public class AnimationState<T extends GeoAnimatable> {
	private final AnimationController<T> controller;

	// Stand-in constructor: the state of one controller's frame.
	AnimationState(AnimationController<T> controller) { this.controller = controller; }

	public PlayState setAndContinue(RawAnimation animation) { controller.setAnimation(animation); return PlayState.CONTINUE; }
	public void resetCurrentAnimation() { controller.forceAnimationReset(); }
}
