/*
 * Detects repeated crashes by tracking, across activity callbacks, which activities are alive and
 * persisting a session-active flag. The flag is set when the first activity of a session is
 * pre-created and removed when the last tracked activity stops. If the flag is still set on the
 * next launch, the previous session ended without that stop. Such launches are counted per version
 * name within a ten-minute window, and a high count marks the device unsupported and sends an
 * analytics event. The startedActivities list is the state shared by all three callbacks.
 */
package app.session2;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import analytics.UsageLogger;
import app.analytics.AnalyticsEvents;
import lifecycle.ActivityLifecycleAdapter;
import prefs.PreferenceStore;

public final class CrashLoopDetector extends ActivityLifecycleAdapter {
    public final UsageLogger logger;
    public final ArrayList<Activity> startedActivities = new ArrayList<>();

    public CrashLoopDetector(UsageLogger usageLogger) {
        this.logger = usageLogger;
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        ArrayList<Activity> activities = this.startedActivities;
        // The crash check runs only when no activity is tracked, that is, at the start of a
        // session. Later pre-creates just join the list.
        if (activities.isEmpty()) {
            PreferenceStore prefs = AppSessionStore.preferences;
            // The session flag is still set, so the previous session did not end with all activities stopped
            if (prefs.getBoolean("app_session_active", false)) {
                long now = System.currentTimeMillis();
                // A launch under a different version name resets the crash record instead of
                // counting, so an update starts clean.
                if (AppSessionStore.versionCode.equals(prefs.getString("app_version_code", null))) {
                    boolean deviceNotSupported = prefs.getBoolean("device_not_supported", false);
                    int crashCount = prefs.getInt(0, "number_of_crashes");
                    long firstCrashTime = prefs.getLong(0L, "first_crash_timestamp");
                    // No window open yet: this launch opens one at now, with a count of one.
                    if (firstCrashTime == 0) {
                        prefs.setInt(1, "number_of_crashes");
                        prefs.setLong(now, "first_crash_timestamp");
                    } else if (now - firstCrashTime > 600000) {
                        // Outside the 10 minute window: start counting again
                        if (!deviceNotSupported && now - firstCrashTime > 600000) {
                            // Reached only when the device is not marked unsupported; a marked
                            // device keeps its old count and window start.
                            prefs.setInt(1, "number_of_crashes");
                            prefs.setLong(now, "first_crash_timestamp");
                        }
                    } else {
                        // Within one window the count goes to 1 on the first abnormal launch, then
                        // 2 to 5 on the next four. The sixth launch reads 5 here, sends the event
                        // and marks the device unsupported. Later launches in the window keep
                        // adding to the count and repeat this.
                        if (crashCount >= 5) {
                            this.logger.trackEvent(AnalyticsEvents.deviceNotSupported);
                            prefs.setBoolean("device_not_supported", true);
                            prefs.setLong(now, "last_crash_timestamp");
                        }
                        prefs.setInt(crashCount + 1, "number_of_crashes");
                    }
                } else {
                    prefs.setBoolean("device_not_supported", false);
                    prefs.setLong(0L, "first_crash_timestamp");
                    prefs.setInt(0, "number_of_crashes");
                }
            }
            // Written at every session start, whether or not a crash was found, so the next launch
            // can check both the flag and the version.
            prefs.setBoolean("app_session_active", true);
            prefs.setString("app_version_code", AppSessionStore.versionCode);
        }
        activities.add(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ArrayList<Activity> activities = this.startedActivities;
        // An activity restarted without being recreated is recorded again.
        if (!activities.contains(activity)) {
            activities.add(activity);
            // Sets the flag again, because it was removed if the list emptied when this activity
            // stopped.
            AppSessionStore.preferences.setBoolean("app_session_active", true);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ArrayList<Activity> activities = this.startedActivities;
        activities.remove(activity);
        // The flag is cleared only when the last tracked activity stops, marking a clean end of
        // session. A process that dies before this point leaves the flag set.
        if (activities.isEmpty()) {
            AppSessionStore.preferences.remove("app_session_active");
        }
    }
}
