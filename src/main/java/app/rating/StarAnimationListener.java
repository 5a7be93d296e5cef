/*
 * Chains the star animations. When the animation this listener watches ends, the star's horizontal
 * scale eases back to 1 over 140 ms with deceleration. When that shrink ends,
 * StarUnhighlightListener clears the next star's animating flag. The cancel, repeat and start
 * callbacks do nothing.
 */
package app.rating;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.zenrolio.foundation.android.userinteraction.rating.StarView;

public final class StarAnimationListener implements Animator.AnimatorListener {
    public final StarView star;
    public final StarView nextStar;

    public StarAnimationListener(StarView star, StarView nextStar) {
        this.star = star;
        this.nextStar = nextStar;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(this.star, View.SCALE_X, new float[]{1.0F});
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.setDuration(140L);
        scaleAnimator.start();
        // The follow-up listener targets nextStar, not this star, which passes the end of one
        // star's animation along to the next.
        scaleAnimator.addListener(new StarUnhighlightListener(this.nextStar));
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
