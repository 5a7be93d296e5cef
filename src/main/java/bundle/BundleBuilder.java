/*
 * Lets Java callers build a Bundle from Kotlin pairs through AndroidX's bundleOf.
 */
package bundle;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Builds bundles from key/value pairs.
 */
public final class BundleBuilder {
    private BundleBuilder() {
    }

    @SafeVarargs
    public static Bundle of(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
