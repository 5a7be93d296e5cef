/*
 * Shared no-argument factory returning a fresh WinBackSubscriptionView on each invoke.
 * SubscriptionPlans wraps it in a Lazy, creating at most one per instance.
 */
package app.plans.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import subscription.ui.WinBackSubscriptionView;

public final class WinBackPlanFactory extends Lambda implements Function0 {
    public static final WinBackPlanFactory INSTANCE = new WinBackPlanFactory(0);

    @Override
    public final Object invoke() {
        return new WinBackSubscriptionView();
    }

    public WinBackPlanFactory(int arity) {
        super(arity);
    }
}
