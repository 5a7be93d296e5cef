/*
 * Scales a view uniformly, starting from startScale and changing by scaleDelta as an animator
 * advances.
 */
package app.plans.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final float startScale;
    public final float scaleDelta;

    public ScaleAnimationListener(View view, float startScale, float scaleDelta) {
        this.view = view;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        View view = this.view;
        // Uses the interpolated fraction, not the animator's values: start 0.9, delta 0.1 and
        // fraction 0.5 give 0.95.
        float scale = animator.getAnimatedFraction() * scaleDelta + startScale;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
