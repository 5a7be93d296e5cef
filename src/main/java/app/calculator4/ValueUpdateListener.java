/*
 * Per-frame listener for AnimatedRatingScreen's animator that scales the owner's scrollOffset by
 * the current animated value and applies the result through updateScroll.
 */
package app.calculator4;

import android.animation.ValueAnimator;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedRatingScreen owner;

    public ValueUpdateListener(AnimatedRatingScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        // The animator is created with ValueAnimator.ofFloat, so the animated value is a Float.
        float animatedFactor = ((Float) animatedValue).floatValue();
        // scrollOffset is read again on every frame; for example, an offset of 120 at value 0.5
        // gives updateScroll(60).
        this.owner.updateScroll(this.owner.scrollOffset * animatedFactor);
    }
}
