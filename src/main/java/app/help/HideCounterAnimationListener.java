/*
 * Hides the help counter once its fade-out ends; ThirdScreenClickListener attaches it when
 * dismissing the tour.
 */
package app.help;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Only the end callback is used; the base class fixes the others as no-ops.
 */
public final class HideCounterAnimationListener extends BaseAnimationListener {
    public final TextView counterView;

    public HideCounterAnimationListener(TextView counterView) {
        this.counterView = counterView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE, so the counter keeps its space in layout.
        this.counterView.setVisibility(View.INVISIBLE);
    }
}
