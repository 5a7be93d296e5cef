/*
 * No-op animation listener base: subclasses can override only onAnimationEnd, because the start
 * and repeat callbacks are final and empty.
 */
package app.help;

import android.view.animation.Animation;

public class BaseAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
