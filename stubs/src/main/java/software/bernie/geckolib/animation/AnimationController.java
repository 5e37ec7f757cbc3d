// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animation;

import javax.annotation.*;
import software.bernie.geckolib.animatable.*;

// Keeps which animation plays; nothing is played back (no model is drawn).
public class AnimationController<T extends GeoAnimatable> {
	private final String name;
	private final AnimationStateHandler<T> stateHandler;
	@Nullable private RawAnimation currentRawAnimation;

	/**
	 * Transition time is ignored; GeckoLib blends over it.
	 */
	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) { this.name = name; this.stateHandler = handler; }

	public String getName() { return name; }
	@Nullable public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }
	public void setAnimation(RawAnimation animation) { currentRawAnimation = animation; }
	// The next animation set starts afresh.
	public void forceAnimationReset() { currentRawAnimation = null; }

	// Asks the handler what to play, as each rendered frame does.
	public PlayState process() {
		PlayState result = stateHandler.handle(new AnimationState<>(this));
		if (result == PlayState.STOP) currentRawAnimation = null;
		return result;
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
