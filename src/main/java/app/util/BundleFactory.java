/*
 * Passes the pairs to androidx bundleOf, which picks the putter for each value by its runtime
 * type.
 */
package app.util;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Builds a Bundle from key/value pairs.
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
