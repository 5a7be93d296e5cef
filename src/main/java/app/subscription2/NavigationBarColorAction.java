/*
 * Applies a color, received boxed as an Integer, to the subscription screen's bottom container and
 * also to the window's navigation bar, so the two show the same color.
 */
package app.subscription2;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigationBarColorAction extends Lambda<Unit> implements Function1<Integer, Unit> {
  public final SubscriptionNewFragment fragment;

  public NavigationBarColorAction(SubscriptionNewFragment subscriptionNewFragment) {
    super(1);
    this.fragment = subscriptionNewFragment;
  }

  @Override
  public final Unit invoke(Integer color) {
    int intValue = ((Number) color).intValue();
    SubscriptionNewFragment.Companion companion = SubscriptionNewFragment.Companion;
    SubscriptionNewFragment subscriptionNewFragment = this.fragment;
    subscriptionNewFragment.getBinding().bottomContainer.setBackgroundColor(intValue);
    // The navigation bar is recolored only from API level 27 on. Below that, only the bottom
    // container changes.
    if (Build.VERSION.SDK_INT >= 27) {
      subscriptionNewFragment.requireActivity().getWindow().setNavigationBarColor(intValue);
    }
    return Unit.INSTANCE;
  }
}
