/*
 * Applies a color, received boxed as an Integer, to the subscription screen's toolbar background
 * and to the window's status bar together. Unlike the navigation bar action, it has no API level
 * check.
 */
package app.subscription2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StatusBarColorAction extends Lambda<Unit> implements Function1<Integer, Unit> {
  public final SubscriptionNewFragment fragment;

  public StatusBarColorAction(SubscriptionNewFragment subscriptionNewFragment) {
    super(1);
    this.fragment = subscriptionNewFragment;
  }

  @Override
  public final Unit invoke(Integer color) {
    int intValue = ((Number) color).intValue();
    SubscriptionNewFragment.Companion companion = SubscriptionNewFragment.Companion;
    SubscriptionNewFragment subscriptionNewFragment = this.fragment;
    subscriptionNewFragment.getBinding().toolbar.setBackgroundColor(intValue);
    subscriptionNewFragment.requireActivity().getWindow().setStatusBarColor(intValue);
    return Unit.INSTANCE;
  }
}
