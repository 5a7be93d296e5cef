/*
 * Scroll callback of the plan chooser. It springs the bottom shadow's alpha to 0 once the scroll
 * view shows the end of its content, and to 1 otherwise.
 */
package app.subscription2;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollShadowAction extends Lambda implements Function0 {
  public final ChoosePlanFragment fragment;

  public ScrollShadowAction(ChoosePlanFragment choosePlanFragment) {
    super(0);
    this.fragment = choosePlanFragment;
  }

  @Override
  public final Object invoke() {
    int reachedBottom;
    ChoosePlanFragment.Companion companion = ChoosePlanFragment.companion;
    ChoosePlanFragment choosePlanFragment = this.fragment;
    int scrollY = choosePlanFragment.getBinding().scrollContainer.getScrollY();
    int contentHeight = choosePlanFragment.getBinding().scrollContainer.getChildAt(0).getHeight();
    int containerHeight = choosePlanFragment.getBinding().scrollContainer.getHeight();
    // The bottom counts as reached when the visible height plus the scroll offset covers the
    // content. For example, a 600 px container scrolled by 400 over 1000 px of content gives 1000
    // ≥ 1000, so the shadow fades out. Content shorter than the container already counts as
    // reached at offset 0.
    if (containerHeight + scrollY >= contentHeight) {
      reachedBottom = 1;
    } else {
      reachedBottom = 0;
    }
    View view = choosePlanFragment.getBinding().bottomShadow;
    Intrinsics.checkNotNullExpressionValue(view, "bottomShadow");
    DynamicAnimation.ViewProperty alpha = DynamicAnimation.ALPHA;
    Intrinsics.checkNotNullExpressionValue(alpha, "ALPHA");
    app.animation.SpringAnimations.create(view, alpha).animateToFinalPosition(reachedBottom != 0 ? 0.0f : 1.0f);
    return Unit.INSTANCE;
  }
}
