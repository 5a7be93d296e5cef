/*
 * After the plan chooser's first layout, unregisters itself and sets the bottom shadow's starting
 * alpha. The alpha is 0 when the content fits inside the scroll container and 1 when the content
 * is taller and can scroll.
 */
package app.subscription2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;

public final class ScrollShadowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ChoosePlanFragment fragment;
  public final View view;

  public ScrollShadowLayoutListener(View view, ChoosePlanFragment choosePlanFragment) {
    this.view = view;
    this.fragment = choosePlanFragment;
  }

  @Override
  public final void onGlobalLayout() {
    View layoutView = this.view;
    layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    BottomFadingEdgeScrollView bottomFadingEdgeScrollView = (BottomFadingEdgeScrollView) layoutView;
    ChoosePlanFragment.Companion companion = ChoosePlanFragment.companion;
    ChoosePlanFragment choosePlanFragment = this.fragment;
    int contentHeight = choosePlanFragment.getBinding().scrollContainer.getChildAt(0).getHeight();
    int containerHeight = choosePlanFragment.getBinding().scrollContainer.getHeight();
    // Unlike the scroll callback, this sets the alpha directly, without animation. For example, a
    // 600 px container holding 800 px of content shows the shadow at alpha 1.
    choosePlanFragment.getBinding().bottomShadow.setAlpha(containerHeight >= contentHeight ? 0.0f : 1.0f);
  }
}
