/*
 * Sets a view's X and Y scale on each animator frame, with the range chosen by animationType.
 */
package app.subscription2;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleFadeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final int animationType;
  public final View view;

  public ScaleFadeAnimationListener(int animationType, View view) {
    this.animationType = animationType;
    this.view = view;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    switch (animationType) {
      case 0:
        // Type 0 grows the view from 0.95 to 1.06. At fraction 0.5 the scale is 0.95 + 0.055 =
        // 1.005.
        float growScale = (valueAnimator.getAnimatedFraction() * 0.11f) + 0.95f;
        this.view.setScaleX(growScale);
        this.view.setScaleY(growScale);
        return;
      default:
        // Any other type rises from 0.93 to 1.0, so the view ends at its normal size. At fraction
        // 0.5 the scale is 0.965.
        float settleScale = (valueAnimator.getAnimatedFraction() * 0.07f) + 0.93f;
        this.view.setScaleX(settleScale);
        this.view.setScaleY(settleScale);
        return;
    }
  }
}
