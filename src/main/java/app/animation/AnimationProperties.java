package app.animation;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * The view properties that AnimationHelper animates.
 */
public final class AnimationProperties {
    public static final DynamicAnimation.ViewProperty ALPHA = DynamicAnimation.ALPHA;

    private AnimationProperties() {
    }
}
