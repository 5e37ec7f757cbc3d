// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
	private final T animatable;
	private final String name;
	private final int transitionLength;
	private final AnimationStateHandler<T> stateHandler;
	private RawAnimation currentRawAnimation;
	private double animationStartTick = -1;

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
		this.animatable = animatable; this.name = name; this.transitionLength = transitionTickTime; this.stateHandler = handler;
	}

	public String getName() { return name; }
	public int getTransitionLength() { return transitionLength; }
	public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }
	public double getAnimationStartTick() { return animationStartTick; }

	public void setAnimation(RawAnimation animation) {
		if (!animation.equals(currentRawAnimation)) { currentRawAnimation = animation; animationStartTick = -1; }
	}

	public void forceAnimationReset() { animationStartTick = -1; }

	public PlayState process(AnimationState<T> state) {
		state.withController(this);
		PlayState result = stateHandler.handle(state);
		if (result == PlayState.STOP) currentRawAnimation = null;
		else if (animationStartTick < 0) animationStartTick = animatable.getTick(animatable);
		return result;
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
