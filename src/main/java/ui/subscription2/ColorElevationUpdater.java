/*
 * Maps each frame of the SurfaceAnimator's spring to a background colour and an elevation on its
 * view, so one spring value drives both.
 */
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceAnimator, "this$0");
        // Colour runs at twice the value's pace and is clamped: value 0.25 gives 0.5, and 0.5 or
        // more gives 1, where the evaluator returns startColor rather than the transparent
        // endColor it returns at 0.
        float colorFraction = kotlin.ranges.RangesKt.coerceIn(2 * fraction, 0.0f, 1.0f);
        int endColor = surfaceAnimator.endColor;
        int startColor = surfaceAnimator.startColor;
        Number evaluate = com.google.android.material.animation.ArgbEvaluatorCompat.getInstance().evaluate(colorFraction, endColor, startColor);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(evaluate, "evaluate(...)");
        int intValue = evaluate.intValue();
        View view = surfaceAnimator.view;
        view.setBackgroundColor(intValue);
        // Elevation stays 0 until the value reaches 0.5, then grows linearly: value 0.75 gives
        // (0.5 - 0.25) / 0.5 = 0.5, which is half of elevationPx.
        float elevationFraction = kotlin.ranges.RangesKt.coerceIn((0.5f - (1 - fraction)) / 0.5f, 0.0f, 1.0f);
        float elevationPx = surfaceAnimator.elevationPx;
        view.setElevation(elevationPx * elevationFraction);
    }
}
