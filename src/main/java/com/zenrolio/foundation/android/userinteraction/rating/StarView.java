package com.zenrolio.foundation.android.userinteraction.rating;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** One star of the rating screen: a star image that fades in and can be highlighted. */
public class StarView extends FrameLayout {

    /** Delay between the fade-ins of neighbouring stars, in ms. */
    private static final long FADE_STEP_MILLIS = 80L;
    private static final long FADE_DURATION_MILLIS = 240L;

    public final ImageView starImage;
    /** Drawn over the star during the intro, then faded out. */
    public final ImageView glowImage;
    /** True while the highlight animation runs. */
    public boolean animating;
    private ValueAnimator fadeAnimator;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starImage = new ImageView(context);
        starImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        starImage.setImageResource(com.zenrolio.foundation.android.userinteraction.R.drawable.rating_star_placeholder);
        addView(starImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        glowImage = new ImageView(context);
        glowImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(glowImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    public boolean isHighlighted() {
        return animating;
    }

    /** Applies a fade animator's value (0..1) to the star image. */
    public static void b(StarView view, ValueAnimator animator) {
        view.starImage.setAlpha((Float) animator.getAnimatedValue());
    }

    public static void onAnimationUpdate(StarView view, ValueAnimator animator) {
        b(view, animator);
    }

    /** Fades the star in, later for stars further along the row (index is the star's position). */
    public void c(int index) {
        cancelAnimation();
        starImage.setAlpha(0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setStartDelay(index * FADE_STEP_MILLIS);
        animator.setDuration(FADE_DURATION_MILLIS);
        animator.addUpdateListener(a -> b(this, a));
        fadeAnimator = animator;
        animator.start();
    }

    /** Stops a running fade and shows the star fully. */
    public void cancelAnimation() {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        starImage.setAlpha(1f);
    }
}
