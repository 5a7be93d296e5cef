/*
 * A zero-argument callback for the subscription screen that only triggers the pricing helper's
 * haptic feedback and returns Unit.
 */
package app.subscription2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda implements Function0 {
    public final SubscriptionFragment fragment;

    public DismissCallback(SubscriptionFragment subscriptionFragment) {
        super(0);
        this.fragment = subscriptionFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.pricingHelper.performHaptic();
        return Unit.INSTANCE;
    }
}
