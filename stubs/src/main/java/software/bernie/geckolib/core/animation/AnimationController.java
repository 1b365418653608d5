// Stand-in for GeckoLib's AnimationController: a named controller whose handler picks, each frame,
// the animation it plays; it remembers the current animation, when it started and its speed.
package software.bernie.geckolib.core.animation;

import java.util.function.Function;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    private final T animatable;
    private final String name;
    private final int transitionTicks;
    private final AnimationStateHandler<T> handler;
    private Function<T, Double> speedHandler = a -> 1.0;
    private RawAnimation currentAnimation;
    private RawAnimation triggered;
    private double startTick;
    private double tick;
    private boolean stopped = true;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.handler = handler;
    }

    public AnimationController(T animatable, int transitionTicks, AnimationStateHandler<T> handler) {
        this(animatable, "base_controller", transitionTicks, handler);
    }

    public String getName() {
        return name;
    }

    public int transitionTicks() {
        return transitionTicks;
    }

    public AnimationController<T> setAnimationSpeedHandler(Function<T, Double> speedHandler) {
        this.speedHandler = speedHandler;
        return this;
    }

    public AnimationController<T> setAnimationSpeed(double speed) {
        return setAnimationSpeedHandler(a -> speed);
    }

    public double getAnimationSpeed() {
        return speedHandler.apply(animatable);
    }

    public void setAnimation(RawAnimation animation) {
        if (!animation.equals(currentAnimation) || stopped) {
            currentAnimation = animation;
            startTick = tick;
        }
        stopped = false;
    }

    public void forceAnimationReset() {
        currentAnimation = null;
        startTick = tick;
    }

    /**
     * Ignores both arguments and keeps nothing; GeckoLib stores the animation under this name so
     * that it can be triggered later.
     */
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        return this;
    }

    public RawAnimation getCurrentRawAnimation() {
        return stopped ? null : currentAnimation;
    }

    /**
     * The triggered field is never assigned in this stub, so this is always false; GeckoLib
     * reports whether a triggered animation is running.
     */
    public boolean isPlayingTriggeredAnimation() {
        return triggered != null;
    }

    /** Seconds into the current animation, scaled by the speed. */
    public double getAnimationTime() {
        return (tick - startTick) * getAnimationSpeed() / 20.0;
    }

    /** Runs the handler for a frame at the given animatable tick. */
    public void process(AnimationState<T> state, double tick) {
        this.tick = tick;
        PlayState result = handler.handle(state.withController(this));
        if (result == PlayState.STOP) stopped = true;
    }
}
