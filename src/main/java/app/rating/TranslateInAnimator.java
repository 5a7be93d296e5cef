/*
 * One-shot layout listener that slides a view up into place. On the first global layout it
 * unregisters itself and shifts the view down by the background view's height. It then springs the
 * Y translation back to 0.
 */
package app.rating;

import android.view.View;
import android.view.ViewTreeObserver;

import ui.animation.SpringAnimationFunctions;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;

public final class TranslateInAnimator implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final EmpowerRatingScreen screen;

    public TranslateInAnimator(View view, EmpowerRatingScreen screen) {
        this.view = view;
        this.screen = screen;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first stops later layout passes from restarting the slide.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.view.setTranslationY(this.screen.getBackgroundView().getHeight());
        DynamicAnimation.ViewProperty property = DynamicAnimation.TRANSLATION_Y;
        SpringAnimation animation = SpringAnimationFunctions.createSpringAnimation(this.view, property);
        // Cancelling first stops a spring that is already running before the new final position is
        // set.
        animation.cancel();
        animation.animateToFinalPosition(0.0F);
    }
}
