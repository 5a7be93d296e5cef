/*
 * Click handler shared by two discount-screen buttons; the index chosen at construction selects
 * the action. Index 0 gives haptic feedback and forwards a back press to the activity. Any other
 * index gives haptic feedback, packs the fragment's selected product under KEY_SELECTED_PRODUCT,
 * and navigates for a result under the RC_PURCHASE request key.
 */
package app.subscription2;

import android.os.Bundle;
import android.view.View;

import app.navigation.FragmentNavigator;
import app.util.BundleFactory;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PaywallClickListener implements View.OnClickListener {
    public final int index;
    public final DiscountFragment fragment;

    public PaywallClickListener(DiscountFragment discountFragment, int index) {
        this.index = index;
        this.fragment = discountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                DiscountFragment discountFragment = this.fragment;
                DiscountFragment.Companion companion = DiscountFragment.Companion;
                Intrinsics.checkNotNullParameter(discountFragment, "this$0");
                discountFragment.subscriptionTracker.performHaptic();
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // rather than returning null.
                discountFragment.requireActivity().onBackPressed();
                return;

            default:
                DiscountFragment discountFragment2 = this.fragment;
                DiscountFragment.Companion companion2 = DiscountFragment.Companion;
                Intrinsics.checkNotNullParameter(discountFragment2, "this$0");
                discountFragment2.subscriptionTracker.performHaptic();
                Bundle bundleOf = BundleFactory.bundleOf(new Pair("KEY_SELECTED_PRODUCT", discountFragment2.selectedProduct));
                FragmentNavigator.navigateForResult(bundleOf, discountFragment2, "RC_PURCHASE");
                return;
        }
    }
}
