/*
 * Scroll callback of the subscription screen that keeps its top and bottom decorations in step
 * with the scroll position. It keeps two flags on the fragment: isSkipVisible records whether the
 * view sits at the top, and hasTrial records whether it has reached the bottom. It calls a color
 * slider controller only when a flag flips, so setColors runs once per crossing and not on every
 * scroll event. It also springs the top shadow in when the view leaves the top, and the bottom
 * shadow out when the view reaches the bottom.
 */
package app.subscription2;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;

import app.colorpicker.ColorSliderController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollShadowUpdater extends Lambda implements Function0 {
  public final int endOffset;
  public final SubscriptionNewFragment fragment;
  public final ColorSliderController scrollListener;
  public final int startOffset;
  public final ColorSliderController bottomListener;

  public ScrollShadowUpdater(SubscriptionNewFragment subscriptionNewFragment, ColorSliderController scrollListener, int startOffset, int endOffset, ColorSliderController bottomListener) {
    super(0);
    this.fragment = subscriptionNewFragment;
    this.scrollListener = scrollListener;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.bottomListener = bottomListener;
  }

  @Override
  public final Object invoke() {
    int reachedBottom;
    SubscriptionNewFragment.Companion companion = SubscriptionNewFragment.Companion;
    SubscriptionNewFragment subscriptionNewFragment = this.fragment;
    int scrollY = subscriptionNewFragment.getBinding().scrollContainer.getScrollY();
    boolean isSkipVisible = subscriptionNewFragment.isSkipVisible;
    ColorSliderController colorSliderController = this.scrollListener;
    // Leaving offset 0 clears isSkipVisible and moves the top controller from startOffset to
    // endOffset with true. Returning to exactly 0 sets the flag again and swaps the pair with
    // false. While the state is unchanged, neither branch runs.
    if (isSkipVisible && scrollY != 0) {
      subscriptionNewFragment.isSkipVisible = false;
      colorSliderController.setColors(this.startOffset, this.endOffset, true);
    } else if (!isSkipVisible && scrollY == 0) {
      subscriptionNewFragment.isSkipVisible = true;
      colorSliderController.setColors(this.endOffset, this.startOffset, false);
    }
    // This is the same bottom test as the plan chooser's. For example, a 600 px container plus a
    // 400 px offset over 1000 px of content counts as the bottom.
    if (subscriptionNewFragment.getBinding().scrollContainer.getHeight() + scrollY >= subscriptionNewFragment.getBinding().scrollContainer.getChildAt(0).getHeight()) {
      reachedBottom = 1;
    } else {
      reachedBottom = 0;
    }
    boolean hasTrial = subscriptionNewFragment.hasTrial;
    ColorSliderController bottomController = this.bottomListener;
    // Leaving the bottom clears hasTrial and moves the bottom controller from startOffset to
    // endOffset. Reaching the bottom sets the flag and reverses the pair. The boolean passed here
    // is the opposite of the one used in the matching top transition.
    if (hasTrial && reachedBottom == 0) {
      subscriptionNewFragment.hasTrial = false;
      bottomController.setColors(this.startOffset, this.endOffset, false);
    } else if (!hasTrial && reachedBottom != 0) {
      subscriptionNewFragment.hasTrial = true;
      bottomController.setColors(this.endOffset, this.startOffset, true);
    }
    View bottomShadow = subscriptionNewFragment.getBinding().bottomShadow;
    Intrinsics.checkNotNullExpressionValue(bottomShadow, "bottomShadow");
    DynamicAnimation.ViewProperty alpha = DynamicAnimation.ALPHA;
    Intrinsics.checkNotNullExpressionValue(alpha, "ALPHA");
    app.animation.SpringAnimations.create(bottomShadow, alpha).animateToFinalPosition(reachedBottom != 0 ? 0.0f : 1.0f);
    View topShadow = subscriptionNewFragment.getBinding().topShadow;
    Intrinsics.checkNotNullExpressionValue(topShadow, "topShadow");
    // The top shadow hides only at an offset of exactly 0, so even a 1 px scroll shows it.
    app.animation.SpringAnimations.create(topShadow, alpha).animateToFinalPosition(scrollY == 0 ? 0.0f : 1.0f);
    return Unit.INSTANCE;
  }
}
