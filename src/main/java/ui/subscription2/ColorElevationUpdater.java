package ui.subscription2;

import android.view.View;

public final class ColorElevationUpdater implements androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationUpdateListener {

    public final SurfaceAnimator surfaceAnimator;

    public ColorElevationUpdater(
            SurfaceAnimator surfaceAnimator
    ) {
        this.surfaceAnimator = surfaceAnimator;
    }

    @Override
    public final void onAnimationUpdate(androidx.dynamicanimation.animation.DynamicAnimation animation, float fraction, float velocity) {
        SurfaceAnimator surfaceAnimator = this.surfaceAnimator;
        ze.l_2.f(surfaceAnimator, "this$0");
        // Doubled so the colour argument reaches 1 at fraction 0.5; a fraction of 0.25 gives 0.5.
        float colorFraction = ff.h_2.a(2 * fraction);
        int endColor = surfaceAnimator.endColor;
        int startColor = surfaceAnimator.startColor;
        Number evaluate = com.google.android.material.animation.ArgbEvaluatorCompat.getInstance().evaluate(colorFraction, endColor, startColor);
        ze.l_2.e(evaluate, "evaluate(...)");
        int intValue = evaluate.intValue();
        View view = surfaceAnimator.view;
        view.setBackgroundColor(intValue);
        // Equals 2 * fraction - 1: it is 0 at fraction 0.5, 1 at fraction 1, and negative below
        // half.
        float elevationFraction = ff.h_2.a((0.5f - (1 - fraction)) / 0.5f);
        float elevationPx = surfaceAnimator.elevationPx;
        view.setElevation(elevationPx * elevationFraction);
    }
}
