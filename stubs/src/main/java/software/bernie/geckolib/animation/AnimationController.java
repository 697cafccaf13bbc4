// Stand-in for GeckoLib's AnimationController: holds the animation its handler sets (no keyframes are played).
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    public enum State {
        RUNNING, STOPPED
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    protected final String name;
    protected final AnimationStateHandler<T> handler;
    protected RawAnimation currentRawAnimation;
    protected boolean needsAnimationReload;

    /**
     * The animatable and transition time are ignored here; GeckoLib uses the transition time to
     * blend into each new animation.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        currentRawAnimation = animation;
        needsAnimationReload = false;
    }

    public State getAnimationState() {
        // The two states here reflect only whether an animation is set, so GeckoLib's
        // transitioning and paused states never appear.
        return currentRawAnimation == null ? State.STOPPED : State.RUNNING;
    }

    public void forceAnimationReset() {
        needsAnimationReload = true;
    }

    public PlayState process(AnimationState<T> state) {
        PlayState result = handler.handle(state.withController(this));
        if (result == PlayState.STOP) currentRawAnimation = null;
        return result;
    }
}
