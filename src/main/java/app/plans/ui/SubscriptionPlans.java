/*
 * Supplies the subscription view for a given plan type, keeping one lazily built view for each of
 * the standard, discount and win-back types. Each view is created by its factory on the first
 * request for that type. The same object is returned afterwards.
 */
package app.plans.ui;

import app.util.Extensions;

import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

import subscription.ui.DiscountSubscriptionView;
import subscription.ui.StandardSubscriptionView;
import subscription.ui.SubscriptionViewProvider;
import subscription.ui.WinBackSubscriptionView;

import ui.subscription2.PlanSelectionListener;

public final class SubscriptionPlans {
    public PlanSelectionListener listener;
    public final SubscriptionConfig2 config;
    public final Lazy standardPlan;
    public final Lazy discountPlan;
    public final Lazy winBackPlan;

    public SubscriptionPlans(SubscriptionConfig2 config) {
        this.config = config;
        // Nothing is constructed here; each factory runs only when its Lazy value is first read.
        standardPlan = Extensions.lazy(StandardPlanFactory.INSTANCE);
        discountPlan = Extensions.lazy(DiscountPlanFactory.INSTANCE);
        winBackPlan = Extensions.lazy(WinBackPlanFactory.INSTANCE);
    }

    /**
     * Any other SubscriptionType2 subtype throws NoWhenBranchMatchedException. So does a null
     * type, because null fails every instanceof test.
     */
    public final SubscriptionViewProvider getPlan(SubscriptionType2 type) {
        SubscriptionViewProvider plan;
        if (type instanceof SubscriptionType2.Standard) {
            plan = (StandardSubscriptionView) standardPlan.getValue();
        } else if (type instanceof SubscriptionType2.Discount) {
            plan = (DiscountSubscriptionView) discountPlan.getValue();
        } else {
            if (!(type instanceof SubscriptionType2.WinBack)) {
                throw new NoWhenBranchMatchedException();
            }
            plan = (WinBackSubscriptionView) winBackPlan.getValue();
        }
        return plan;
    }
}
