/*
 * One listener class serves two buttons of the subscription screen, chosen by actionType. Code 0
 * logs a SubscriptionSkip event with the screen's placement and analytics type, plays haptic
 * feedback and goes back as if the back key were pressed. Any other code plays haptic feedback and
 * posts the currently selected product to the parent under the RC_PURCHASE request key.
 */
package app.subscription2;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import analytics.EventParam;
import analytics.RedistributionEvent;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import logging.EventTracker;

public final class ActionClickListener implements View.OnClickListener {
  public final int actionType;
  public final SubscriptionNewFragment owner;

  public ActionClickListener(SubscriptionNewFragment subscriptionNewFragment, int actionType) {
    this.actionType = actionType;
    this.owner = subscriptionNewFragment;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 is matched explicitly. Every other value takes the purchase path, so a new action
    // code would post a purchase result unless it gets its own case.
    switch (actionType) {
      case 0:
        SubscriptionNewFragment fragment = this.owner;
        SubscriptionNewFragment.Companion companion = SubscriptionNewFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String placement = fragment.getConfig().placement;
        String subscriptionType = fragment.getConfig().analyticsType;
        Intrinsics.checkNotNullParameter(placement, "placement");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        EventTracker.dispatch(
            new RedistributionEvent("SubscriptionSkip", (EventParam) new EventParam(placement, "placement"),
                (EventParam) new EventParam(subscriptionType, "type")));
        fragment.layoutHelper.performHaptic();
        fragment.requireActivity().onBackPressed();
        return;
      default:
        SubscriptionNewFragment currentFragment = this.owner;
        SubscriptionNewFragment.Companion fragmentCompanion = SubscriptionNewFragment.Companion;
        Intrinsics.checkNotNullParameter(currentFragment, "this$0");
        currentFragment.layoutHelper.performHaptic();
        // selectedProduct is read at click time, so the result carries whatever the fragment holds
        // then. Listeners for RC_PURCHASE find it under KEY_SELECTED_PRODUCT.
        FragmentKt.setFragmentResult(currentFragment, "RC_PURCHASE", BundleKt.bundleOf(new Pair("KEY_SELECTED_PRODUCT", currentFragment.selectedProduct)));
        return;
    }
  }
}
