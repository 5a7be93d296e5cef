package features;

import android.content.pm.ApplicationInfo;

import com.zenrolio.foundation.android.ZenrolioApplication;

import app.platform2.PlatformSpecific;

/**
 * The Android platform's switches: diagnostics and debug behaviour are on in debuggable builds.
 */
public abstract class FeatureFlags extends PlatformSpecific implements settings.FeatureFlags {
    private Boolean debuggable;

    public boolean isDebugMode() {
        if (debuggable == null) {
            debuggable = (ZenrolioApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggable;
    }

    /**
     * Whether diagnostics (ad status views, extra checks) are shown.
     */
    public boolean isEnabled() {
        return isDebugMode();
    }

    /**
     * Crash reports are not sent from debuggable builds.
     */
    public boolean isReportingDisabled() {
        return isDebugMode();
    }
}
