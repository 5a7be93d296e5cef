package app.rating;

import android.animation.Animator;

import com.zenrolio.foundation.android.userinteraction.rating.StarView;

/**
 * Animator listener that clears a star's animating flag in onAnimationEnd. Android also calls
 * onAnimationEnd after onAnimationCancel, so a cancelled animation clears the flag as well.
 */
public final class StarUnhighlightListener implements Animator.AnimatorListener {
    public final StarView star;

    public StarUnhighlightListener(StarView star) {
        this.star = star;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.star.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
