/*
 * Handles a back press on the plan chooser. It logs SubscriptionFullPricingBackClick with a string
 * derived from the selected plan's product and with the placement. It then disables and removes
 * this callback and pops the parent fragment manager's back stack to leave the screen.
 */
package app.subscription2;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;

import analytics.EventParam;
import analytics.RedistributionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.EventTracker;

public final class BackPressCallback extends Lambda implements Function1 {
  public final ChoosePlanFragment fragment;

  public BackPressCallback(ChoosePlanFragment choosePlanFragment) {
    super(1);
    this.fragment = choosePlanFragment;
  }

  @Override
  public final Object invoke(Object receiver) {
    OnBackPressedCallback callback = (OnBackPressedCallback) receiver;
    Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
    ChoosePlanFragment.Companion companion = ChoosePlanFragment.companion;
    ChoosePlanFragment choosePlanFragment = this.fragment;
    // The product is looked up in the offerings list by the plans view's selected index. That
    // index has to lie inside the list, or get throws before any event is logged.
    String productName = a0.a0_2.F0(((ProductOffering) choosePlanFragment.getOfferings().get(choosePlanFragment.getBinding().plans.getSelectedPlanIndex())).product);
    String placement = this.fragment.getConfig().placement;
    Intrinsics.checkNotNullParameter(placement, "placement");
    EventTracker.dispatch(new RedistributionEvent("SubscriptionFullPricingBackClick",
        (EventParam) new EventParam(productName, "product"), (EventParam) new EventParam(placement, "placement")));
    // Disable and detach this callback
    callback.setEnabled(false);
    // Each registration is then cancelled, so later back presses no longer reach this callback.
    callback.remove();
    // The callback has already been detached, so it cannot catch later presses. Popping the
    // parent's back stack performs the navigation that this callback took over from the default
    // back handling.
    FragmentManager parentFragmentManager = this.fragment.getParentFragmentManager();
    parentFragmentManager.popBackStack();
    return Unit.INSTANCE;
  }
}
