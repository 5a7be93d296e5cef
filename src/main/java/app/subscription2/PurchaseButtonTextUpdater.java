/*
 * Runs when an offering is picked on the discount screen. It refreshes the feature list for the
 * offering's product and then relabels the purchase button. A Product.Subscription gets the
 * subscription_button string; any other Product subtype gets subscription_button_forever.
 */
package app.subscription2;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseButtonTextUpdater extends Lambda implements Function1 {
    public final DiscountFragment fragment;

    public PurchaseButtonTextUpdater(DiscountFragment discountFragment) {
        super(1);
        this.fragment = discountFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ProductOffering productOffering = (ProductOffering) obj;
        Intrinsics.checkNotNullParameter(productOffering, "productOffering");
        DiscountFragment discountFragment = this.fragment;
        Product product = productOffering.product;
        // The feature list is updated before the label is chosen, so both reflect the same
        // product.
        DiscountFragment.updateFeatureList(discountFragment, product);
        RedistButton redistButton = this.fragment.getBinding().purchaseButton;
        String string;
        if (product instanceof Product.Subscription) {
            string = this.fragment.getString(com.zenrolio.foundation.android.userinteraction.subscription.R.string.subscription_button);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else {
            string = this.fragment.getString(com.zenrolio.foundation.android.userinteraction.subscription.R.string.subscription_button_forever);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        }
        // Only the label text changes; the button's click handling is set elsewhere and is not
        // affected here.
        redistButton.setText(string);
        return Unit.INSTANCE;
    }
}
