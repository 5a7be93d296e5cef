package app.plans.ui;

import android.view.View;

import c1.b_2;

public final class TitleAlphaUpdateListener implements b_2.r_2 {
    public final TitleAnimator owner;

    public TitleAlphaUpdateListener(TitleAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void a(float value) {
        TitleAnimator owner = this.owner;
        View title = owner.title;
        title.setAlpha(value);
        // Translation shrinks linearly with the value: 0 keeps initialTranslationY, 0.5 halves it,
        // and 1 clears it.
        title.setTranslationY((1 - value) * owner.initialTranslationY);
    }
}
