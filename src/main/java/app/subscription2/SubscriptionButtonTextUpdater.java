/*
 * Relabels the subscription screen's purchase button for the offering passed in.
 * Product.Subscription offerings show the subscription_button string; every other Product subtype
 * shows subscription_button_forever.
 */
package app.subscription2;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionButtonTextUpdater extends Lambda implements Function1 {
    public final SubscriptionFragment fragment;

    public SubscriptionButtonTextUpdater(SubscriptionFragment subscriptionFragment) {
        super(1);
        this.fragment = subscriptionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ProductOffering productOffering = (ProductOffering) obj;
        // A null offering fails this check before any text is resolved, so the previous label
        // stays in place.
        Intrinsics.checkNotNullParameter(productOffering, "selectedOffering");
        SubscriptionFragment.Companion companion = SubscriptionFragment.Companion;
        RedistButton redistButton = this.fragment.getBinding().purchaseButton;
        String string;
        if (productOffering.product instanceof Product.Subscription) {
            string = this.fragment.getString(com.zenrolio.foundation.android.userinteraction.subscription.R.string.subscription_button);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else {
            string = this.fragment.getString(com.zenrolio.foundation.android.userinteraction.subscription.R.string.subscription_button_forever);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        }
        // Only the button text changes here; no feature list is refreshed, unlike the discount
        // screen's updater.
        redistButton.setText(string);
        return Unit.INSTANCE;
    }
}
