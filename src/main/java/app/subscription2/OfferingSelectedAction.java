/*
 * Runs when an offering is picked on the subscription screen. It passes the offering's product to
 * the fragment's onProductSelected, then sets the purchase button's label to match the kind of
 * product chosen.
 */
package app.subscription2;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferingSelectedAction extends Lambda implements Function1 {
  public final SubscriptionNewFragment owner;

  public OfferingSelectedAction(SubscriptionNewFragment subscriptionNewFragment) {
    super(1);
    this.owner = subscriptionNewFragment;
  }

  @Override
  public final Object invoke(Object selected) {
    String buttonText;
    ProductOffering productOffering = (ProductOffering) selected;
    Intrinsics.checkNotNullParameter(productOffering, "selectedOffering");
    SubscriptionNewFragment subscriptionNewFragment = this.owner;
    Product product = productOffering.product;
    SubscriptionNewFragment.onProductSelected(subscriptionNewFragment, product);
    RedistButton redistButton = subscriptionNewFragment.getBinding().purchaseButton;
    // A Product.Subscription gets the subscription label. Every other product type, including any
    // type added later, gets the forever label.
    if (product instanceof Product.Subscription) {
      buttonText = subscriptionNewFragment.getString(R.string.subscription_button);
      Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
    } else {
      buttonText = subscriptionNewFragment.getString(R.string.subscription_button_forever);
      Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
    }
    redistButton.setText(buttonText);
    return Unit.INSTANCE;
  }
}
