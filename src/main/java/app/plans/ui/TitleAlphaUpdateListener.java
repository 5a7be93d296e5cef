/*
 * On each spring frame, uses the value as the title's alpha and shrinks its offset toward zero:
 * with an initial translationY of 40, value 0.5 gives alpha 0.5 and offset 20.
 */
package app.plans.ui;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;

public final class TitleAlphaUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
    public final TitleAnimator owner;

    public TitleAlphaUpdateListener(TitleAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        TitleAnimator owner = this.owner;
        View title = owner.title;
        title.setAlpha(value);
        title.setTranslationY((1 - value) * owner.initialTranslationY);
    }
}
