/*
 * Counts the entries in a Features value by reading the items list of whichever subtype, Static or
 * Dynamic, it is; a null argument throws NullPointerException first.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureCounter {
    public static final int countFeatures(Features features) {
        Intrinsics.checkNotNullParameter(features, "<this>");
        if (features instanceof Features.Static) {
            return ((Features.Static) features).items.size();
        }
        if (features instanceof Features.Dynamic) {
            return ((Features.Dynamic) features).items.size();
        }
        // Reached only by a Features that is neither subtype, so no count is returned.
        throw new NoWhenBranchMatchedException();
    }
}
