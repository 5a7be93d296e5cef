/*
 * Fragment-result handler that receives the offerings in a Bundle. It reads the ProductOffering
 * list stored under KEY_OFFERINGS and saves it in the subscription fragment's offerings field. It
 * then refreshes the plans view with that list and the UI properties read from the same bundle.
 * The request key is not used.
 */
package app.subscription2;

import android.os.Bundle;

import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView;
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.ProductUiProperties;

public final class OfferingsBundleHandler extends Lambda implements Function2 {
  public final SubscriptionFragment viewModel;

  public OfferingsBundleHandler(SubscriptionFragment viewModel) {
    super(2);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object key, Object value) {
    String requestKey = (String) key;
    Bundle bundle = (Bundle) value;
    Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    SubscriptionFragment subscriptionFragment = this.viewModel;
    // When the bundle has no list under KEY_OFFERINGS, the handler throws IllegalStateException
    // and leaves the previous offerings in place. An empty list is accepted and passed to the
    // plans view as is.
    ArrayList<ProductOffering> list = androidx.core.os.BundleCompat.getParcelableArrayList(bundle, "KEY_OFFERINGS", ProductOffering.class);
    if (list != null) {
      subscriptionFragment.offerings = list;
      PlansView plansView = subscriptionFragment.getBinding().plans;
      List<ProductOffering> offerings = subscriptionFragment.offerings;
      // The view is given the field just assigned, so the fragment and the plans view share the
      // same list.
      plansView.updateOfferings(ProductUiProperties.fromBundle(bundle), offerings);
      return Unit.INSTANCE;
    } else {
      throw new IllegalStateException(
          "Bundle does not contain an ArrayList<ProductOffering> value with the key: KEY_OFFERINGS."
              .toString());
    }
  }
}
