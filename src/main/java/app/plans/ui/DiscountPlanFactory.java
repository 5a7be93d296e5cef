/*
 * Shared no-argument factory; each invoke builds a new DiscountSubscriptionView, and
 * SubscriptionPlans wraps it in a Lazy so only the first request constructs one.
 */
package app.plans.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import subscription.ui.DiscountSubscriptionView;

public final class DiscountPlanFactory extends Lambda implements Function0 {
    public static final DiscountPlanFactory INSTANCE = new DiscountPlanFactory(0);

    @Override
    public final Object invoke() {
        return new DiscountSubscriptionView();
    }

    public DiscountPlanFactory(int arity) {
        super(arity);
    }
}
