/*
 * Click handler for two subscription-screen buttons; the index given at construction selects the
 * action. Index 0 records a SubscriptionSkip event with the configured placement and analytics
 * type, then presses back if the fragment still has an activity. Any other index starts the
 * purchase flow for the plan currently selected in the plans view. Both paths give haptic feedback
 * first.
 */
package app.subscription2;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import analytics.EventParam;
import analytics.RedistributionEvent;
import logging.EventTracker;
import app.navigation.FragmentNavigator;
import app.util.BundleFactory;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionClickListener2 implements View.OnClickListener {
    public final int index;
    public final SubscriptionFragment fragment;

    public SubscriptionClickListener2(SubscriptionFragment subscriptionFragment, int index) {
        this.index = index;
        this.fragment = subscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                SubscriptionFragment subscriptionFragment = this.fragment;
                SubscriptionFragment.Companion companion = SubscriptionFragment.Companion;
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                subscriptionFragment.pricingHelper.performHaptic();
                String placement = subscriptionFragment.getConfig().placement;
                String str = subscriptionFragment.getConfig().analyticsType;
                Intrinsics.checkNotNullParameter(placement, "placement");
                Intrinsics.checkNotNullParameter(str, "subscriptionType");
                // The event carries two parameters: the placement value, named placement, and the
                // analytics type, named type. Both are null-checked just above, so a missing
                // config value fails before dispatch.
                EventTracker.dispatch(new RedistributionEvent("SubscriptionSkip", new EventParam<>(placement, "placement"), new EventParam<>(str, "type")));
                ComponentActivity activity = subscriptionFragment.getActivity();
                // getActivity returns null when the fragment is detached; in that case the click
                // ends after logging, without navigating.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;

            default:
                SubscriptionFragment subscriptionFragment2 = this.fragment;
                SubscriptionFragment.Companion companion2 = SubscriptionFragment.Companion;
                Intrinsics.checkNotNullParameter(subscriptionFragment2, "this$0");
                subscriptionFragment2.pricingHelper.performHaptic();
                int selectedPlanIndex = subscriptionFragment2.getBinding().plans.getSelectedPlanIndex();
                // An index outside offerings, for example -1, or 3 when there are three offerings,
                // turns the click into a no-op after the haptic feedback.
                if (selectedPlanIndex < 0 || selectedPlanIndex >= subscriptionFragment2.offerings.size()) {
                    return;
                }
                Bundle bundleOf = BundleFactory.bundleOf(new Pair("KEY_SELECTED_PRODUCT", subscriptionFragment2.offerings.get(selectedPlanIndex).product));
                // The product goes under KEY_SELECTED_PRODUCT with the RC_PURCHASE request key,
                // the same keys the discount screen's purchase button uses.
                FragmentNavigator.navigateForResult(bundleOf, subscriptionFragment2, "RC_PURCHASE");
                return;
        }
    }
}
