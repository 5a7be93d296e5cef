/*
 * Shared no-argument factory whose invoke builds a new StandardSubscriptionView on each call.
 * SubscriptionPlans holds it behind a Lazy, so at most one is created per SubscriptionPlans.
 */
package app.plans.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import subscription.ui.StandardSubscriptionView;

public final class StandardPlanFactory extends Lambda implements Function0 {
    public static final StandardPlanFactory INSTANCE = new StandardPlanFactory(0);

    @Override
    public final Object invoke() {
        return new StandardSubscriptionView();
    }

    public StandardPlanFactory(int arity) {
        super(arity);
    }
}
