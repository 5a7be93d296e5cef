/*
 * Converts a subscription's billing period into whole weeks or months, matching on its concrete
 * subtype.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import kotlin.NoWhenBranchMatchedException;

public final class SubscriptionExtensionsKt {

    public static final int getSubscriptionWeeks(Product.Subscription subscription) {
        if (subscription instanceof Product.Subscription.Weekly) {
            return 1;
        }
        // A month counts as exactly 4 weeks, so an annual plan gives 12 × 4 = 48 and a trimonthly
        // one gives 12.
        return getSubscriptionMonths(subscription) * 4;
    }

    public static final int getSubscriptionMonths(Product.Subscription subscription) {
        if (subscription instanceof Product.Subscription.Weekly) {
            // Weekly yields 0 months, so anything that divides by this result must handle zero.
            return 0;
        } else if (subscription instanceof Product.Subscription.Monthly) {
            return 1;
        } else if (subscription instanceof Product.Subscription.Trimonthly) {
            return 3;
        } else if (subscription instanceof Product.Subscription.Semiannual) {
            return 6;
        } else if (subscription instanceof Product.Subscription.Annual) {
            return 12;
        } else {
            // Any other subtype, and also null (which fails every instanceof test), ends here and
            // throws.
            throw new NoWhenBranchMatchedException();
        }
    }
}
