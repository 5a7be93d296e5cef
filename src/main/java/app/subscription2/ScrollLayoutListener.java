/*
 * One-shot layout listener for the subscription screen's scroll view. After the first global
 * layout it unregisters itself and compares the scroll container's height with the height of the
 * container's first child. If the content is taller, it paints the bottom container with the given
 * color, and also the navigation bar from API 27 on. Otherwise it hides the bottom shadow.
 */
package app.subscription2;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewGroupKt;

import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final int backgroundColor;
  public final SubscriptionNewFragment owner;
  public final View view;

  public ScrollLayoutListener(View view, SubscriptionNewFragment subscriptionNewFragment, int backgroundColor) {
    this.view = view;
    this.owner = subscriptionNewFragment;
    this.backgroundColor = backgroundColor;
  }

  @Override
  public final void onGlobalLayout() {
    View layoutView = this.view;
    // The listener is removed first so the check runs on the first layout only. Without this,
    // every later layout pass would repeat it.
    layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    BottomFadingEdgeScrollView bottomFadingEdgeScrollView = (BottomFadingEdgeScrollView) layoutView;
    SubscriptionNewFragment.Companion companion = SubscriptionNewFragment.Companion;
    SubscriptionNewFragment subscriptionNewFragment = this.owner;
    int height = subscriptionNewFragment.getBinding().scrollContainer.getHeight();
    BottomFadingEdgeScrollView scrollContainer = subscriptionNewFragment.getBinding().scrollContainer;
    Intrinsics.checkNotNullExpressionValue(scrollContainer, "scrollContainer");
    // Content taller than the scroll container
    if (height < ViewGroupKt.get(scrollContainer, 0).getHeight()) {
      View background = this.owner.getBinding().bottomContainer;
      int color = this.backgroundColor;
      background.setBackgroundColor(color);
      if (Build.VERSION.SDK_INT >= 27) {
        this.owner.requireActivity().getWindow().setNavigationBarColor(color);
        return;
      }
      return;
    }
    // The content fits, for example a 400 px child in a 600 px container, so nothing can scroll
    // under the bottom edge and the shadow is made fully transparent.
    this.owner.getBinding().bottomShadow.setAlpha(0.0f);
  }
}
