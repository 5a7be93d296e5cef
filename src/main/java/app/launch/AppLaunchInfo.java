/*
 * Records the first launch time once in settings and reads the launch count back; the no-argument
 * constructor uses the application-wide settings.
 */
package app.launch;

import com.zenrolio.foundation.android.ZenrolioApplication;

import settings.SettingsStore;

public final class AppLaunchInfo {
    public final SettingsStore settings;
    public final LaunchTracker tracker;

    public static final class DefaultLaunchTracker implements LaunchTracker {
    }

    public AppLaunchInfo() {
        this(ZenrolioApplication.getSettings(), new DefaultLaunchTracker());
    }

    public AppLaunchInfo(SettingsStore settings, LaunchTracker tracker) {
        this.settings = settings;
        this.tracker = tracker;
        // A stored 0 means no time was recorded yet, so the current epoch milliseconds are written
        // only once; later instances keep that value.
        if (settings.getLong(0L, "application.firstLaunchTime") == 0L) {
            settings.setLong(System.currentTimeMillis(), "application.firstLaunchTime");
        }
    }

    public final int getLaunchCount() {
        // Throws NullPointerException if tracker is null.
        this.tracker.getClass();
        // Returns 0 when no count has been stored.
        return this.settings.getInt(0, "application.launchCount");
    }
}
