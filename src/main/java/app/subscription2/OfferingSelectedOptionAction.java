/*
 * Reacts to a plan picked on the plan chooser. It logs SubscriptionFullOptionClick with a string
 * derived from the product and shows that plan's features. It then forwards the offering to the
 * plans view's own selection listener and posts the fragment's selectedProduct to the parent under
 * RC_PRODUCT_SELECTED.
 */
package app.subscription2;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import analytics.EventParam;
import analytics.RedistributionEvent;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.EventTracker;

public final class OfferingSelectedOptionAction extends Lambda implements Function1 {
  public final ChoosePlanFragment fragment;

  public OfferingSelectedOptionAction(ChoosePlanFragment choosePlanFragment) {
    super(1);
    this.fragment = choosePlanFragment;
  }

  @Override
  public final Object invoke(Object selected) {
    ProductOffering productOffering = (ProductOffering) selected;
    Intrinsics.checkNotNullParameter(productOffering, "selectedOffering");
    Product product = productOffering.product;
    EventTracker.dispatch(new RedistributionEvent("SubscriptionFullOptionClick",
        (EventParam) new EventParam(a0.a0_2.F0(product), "product")));
    ChoosePlanFragment.Companion companion = ChoosePlanFragment.companion;
    ChoosePlanFragment choosePlanFragment = this.fragment;
    choosePlanFragment.showPlanFeatures(product);
    // The plans view's listener is invoked by hand, so its selection handling runs for this choice
    // as well as the feature display above.
    choosePlanFragment.getBinding().plans.getOnPlanSelectedListener().invoke(productOffering);
    // The bundle carries the fragment's selectedProduct field, not the product passed in, so the
    // two agree only if the listener call above updated that field.
    FragmentKt.setFragmentResult(choosePlanFragment, "RC_PRODUCT_SELECTED",
        BundleKt.bundleOf(new Pair("KEY_SELECTED_PRODUCT", choosePlanFragment.selectedProduct)));
    return Unit.INSTANCE;
  }
}
