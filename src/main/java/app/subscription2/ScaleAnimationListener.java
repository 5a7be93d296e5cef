/*
 * Scales a view evenly on X and Y as its animator runs, with the scale curve chosen by
 * animationType.
 */
package app.subscription2;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final int animationType;
  public final View view;

  public ScaleAnimationListener(int animationType, View view) {
    this.animationType = animationType;
    this.view = view;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    switch (animationType) {
      case 0:
        // Type 0 shrinks the view from 1.0 to 0.95. At fraction 0.5 the scale is 1.0 − 0.025 =
        // 0.975.
        float shrinkScale = 1.0f - (valueAnimator.getAnimatedFraction() * 0.05f);
        this.view.setScaleX(shrinkScale);
        this.view.setScaleY(shrinkScale);
        return;
      default:
        // Any other type moves from 1.06 down to 0.93. At fraction 0.5 this gives 1.06 − 0.065 =
        // 0.995.
        float settleScale = 1.06f - (valueAnimator.getAnimatedFraction() * 0.13f);
        this.view.setScaleX(settleScale);
        this.view.setScaleY(settleScale);
        return;
    }
  }
}
