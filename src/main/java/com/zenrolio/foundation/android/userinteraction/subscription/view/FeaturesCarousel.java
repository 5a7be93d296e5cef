/*
 * Drives a horizontal RecyclerView with a one-hour linear ValueAnimator. Attaching to a window
 * starts the animator and detaching cancels it. Each frame goes to an AnimationUpdateListener
 * built with this carousel, and a is reset to 0 whenever a new run begins.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rating.AnimationUpdateListener;

/** A horizontal row of feature cards that scrolls by itself, slowly and endlessly, while shown. */
public class FeaturesCarousel extends RecyclerView {

    /**
     * With DURATION_SECONDS this sets the run's total distance; both are scaled by screen density
     * in startAutoScroll.
     */
    private static final int PIXELS_PER_SECOND = 40;
    private static final int DURATION_SECONDS = 3600;

    /** The scroll offset the running animation has reached. */
    public int a;
    private ValueAnimator animator;

    public FeaturesCarousel(Context context) {
        this(context, null);
    }

    public FeaturesCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the super call so the animator stops updating a view that is leaving
        // the window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    public void startAutoScroll() {
        // Cancels any earlier run first, so repeated calls do not leave two animators driving the
        // same carousel.
        stopAutoScroll();
        a = 0;
        float density = getResources().getDisplayMetrics().density;
        // The end offset is 40 px per second, times density, times 3600 s; at density 2.0 that is
        // 40 × 2 × 3600 = 288000 px, covered at an even 80 px per second.
        ValueAnimator scroll = ValueAnimator.ofInt(0, (int) (PIXELS_PER_SECOND * density * DURATION_SECONDS));
        // The duration is in milliseconds, so 3600 s becomes 3600000 ms, matching the distance
        // computed above.
        scroll.setDuration(DURATION_SECONDS * 1000L);
        scroll.setInterpolator(new LinearInterpolator());
        scroll.addUpdateListener(new AnimationUpdateListener(this, 1));
        animator = scroll;
        scroll.start();
    }

    public void stopAutoScroll() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
