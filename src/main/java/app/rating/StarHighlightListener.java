/*
 * Animator listener that marks a star as animating when its animation starts. Its end, cancel and
 * repeat callbacks leave the flag set, so clearing it falls to another listener such as
 * StarUnhighlightListener.
 */
package app.rating;

import android.animation.Animator;

import com.zenrolio.foundation.android.userinteraction.rating.StarView;

public final class StarHighlightListener implements Animator.AnimatorListener {
    public final StarView star;

    public StarHighlightListener(StarView star) {
        this.star = star;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.star.animating = true;
    }
}
