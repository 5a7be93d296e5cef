/*
 * Click listener shared by two buttons of the subscription screen, chosen by actionType. Code 0
 * logs a SubscriptionClose event with the placement and analytics type, plays haptic feedback and
 * goes back as if the back key were pressed. Any other code opens the full plan chooser. It finds
 * where the selected product sits among the fragment's offerings and logs
 * SubscriptionFullPricingClick. It then builds a ChoosePlanFragment that carries the config, that
 * position, the offerings and the fragment's selectedIndex, and swaps it into the fragment
 * container in a back-stacked transaction.
 */
package app.subscription2;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;

import java.util.Iterator;
import java.util.List;

import analytics.EventParam;
import analytics.RedistributionEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import logging.EventTracker;

public final class SubscriptionClickListener implements View.OnClickListener {
  public final int actionType;
  public final SubscriptionNewFragment owner;

  public SubscriptionClickListener(SubscriptionNewFragment subscriptionNewFragment, int actionType) {
    this.actionType = actionType;
    this.owner = subscriptionNewFragment;
  }

  @Override
  public final void onClick(View view) {
    boolean noOfferings = false;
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
            new RedistributionEvent("SubscriptionClose", (EventParam) new EventParam(placement, "placement"),
                (EventParam) new EventParam(subscriptionType, "type")));
        fragment.layoutHelper.performHaptic();
        fragment.requireActivity().onBackPressed();
        return;
      default:
        SubscriptionNewFragment currentFragment = this.owner;
        SubscriptionNewFragment.Companion fragmentCompanion = SubscriptionNewFragment.Companion;
        Intrinsics.checkNotNullParameter(currentFragment, "this$0");
        // When the offerings list is empty, the click is ignored: no event is logged and no screen
        // opens.
        if (currentFragment.offerings.isEmpty()) {
          noOfferings = true;
        }
        if (!noOfferings) {
          FragmentManager parentFragmentManager = currentFragment.getParentFragmentManager();
          Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
          FragmentTransaction transaction = parentFragmentManager.beginTransaction();
          // 4097: fragment open transition
          transaction.setTransition(4097);
          // The transaction is added to the back stack, so popping it, as the plan chooser's back
          // callback does, brings this screen back.
          transaction.addToBackStack(null);
          int containerId = R.id.fragment_container;
          ChoosePlanFragment.Companion planCompanion = ChoosePlanFragment.companion;
          SubscriptionConfig config = currentFragment.getConfig();
          Iterator<ProductOffering> it = currentFragment.offerings.iterator();
          // Linear search for the offering whose product equals selectedProduct, compared with
          // Intrinsics.areEqual so a null product compares safely. The first match wins, and no
          // match gives -1. For offerings A, B, C with B selected, one miss raises the count to 1
          // and the loop stops there.
          int selectedPlan = 0;
          while (true) {
            if (!it.hasNext()) {
              selectedPlan = -1;
              break;
            } else if (!Intrinsics.areEqual(it.next().product, currentFragment.selectedProduct)) {
              selectedPlan++;
            } else {
              break;
            }
          }
          List<ProductOffering> offerings = currentFragment.offerings;
          int selectedIndex = currentFragment.selectedIndex;
          Intrinsics.checkNotNullParameter(config, "config");
          Intrinsics.checkNotNullParameter(offerings, "offerings");
          String configPlacement = config.placement;
          Intrinsics.checkNotNullParameter(configPlacement, "placement");
          EventTracker.dispatch(new RedistributionEvent("SubscriptionFullPricingClick",
              (EventParam) new EventParam(configPlacement, "placement")));
          ChoosePlanFragment choosePlanFragment = new ChoosePlanFragment();
          // Arguments are written through the new fragment's property delegates, indexed by
          // position in the delegates array: 1 is config, 2 the selected plan, 3 the offerings and
          // 4 the discount. Each index has to match the property it is passed with.
          KProperty<Object> property = ChoosePlanFragment.delegates[1];
          choosePlanFragment.config.setValue(choosePlanFragment, property, config);
          choosePlanFragment.selectedPlan.setValue(choosePlanFragment, ChoosePlanFragment.delegates[2], Integer.valueOf(selectedPlan));
          choosePlanFragment.offerings.setValue(choosePlanFragment, ChoosePlanFragment.delegates[3], offerings);
          // The discount slot receives the subscription fragment's selectedIndex, not the position
          // found above.
          choosePlanFragment.discount.setValue(choosePlanFragment, ChoosePlanFragment.delegates[4], Integer.valueOf(selectedIndex));
          // replace takes this fragment out of the container until the back stack entry is popped.
          transaction.replace(containerId, choosePlanFragment);
          // commit only schedules the transaction, so the plan chooser appears after this click
          // handler has returned.
          transaction.commit();
          return;
        }
        return;
    }
  }
}
