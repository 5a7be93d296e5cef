/*
 * Keeps a process-wide set of in-house banner apps to leave out; excludeApp adds to it and
 * isAppExcluded checks membership.
 */
package com.zenrolio.foundation.advertising.inhouse;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** Process-wide in-house ad settings: the apps this app must never promote. */
public final class InHouseAdProvider {

    /**
     * Synchronized for calls from any thread. Adding an app twice keeps one entry, and nothing
     * here ever removes one.
     */
    private static final Set<CrossPromoBannerApp> excludedApps =
            Collections.synchronizedSet(EnumSet.noneOf(CrossPromoBannerApp.class));

    private InHouseAdProvider() {
    }

    public static void excludeApp(CrossPromoBannerApp... apps) {
        Collections.addAll(excludedApps, apps);
    }

    public static boolean isAppExcluded(CrossPromoBannerApp app) {
        return excludedApps.contains(app);
    }
}
