package com.zenrolio.foundation.android.userinteraction.subscription.view;

import android.view.View;

import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * Raises and lowers a view (the paywall footer) with a spring: the animation runs from 0 (flat) to 1
 * (fully raised, at the given elevation in dp).
 */
public final class ElevationController {

    public final View view;
    public final float maxElevationDp;
    public final SpringAnimation animation;

    public ElevationController(View view, float maxElevationDp) {
        this.view = view;
        this.maxElevationDp = maxElevationDp;
        float density = view.getResources().getDisplayMetrics().density;
        animation = new SpringAnimation(new FloatValueHolder(0f));
        animation.setSpring(new SpringForce(0f)
                .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                .setStiffness(SpringForce.STIFFNESS_MEDIUM));
        animation.setMinValue(0f);
        animation.setMaxValue(1f);
        animation.addUpdateListener((anim, value, velocity) -> view.setElevation(value * maxElevationDp * density));
    }
}
