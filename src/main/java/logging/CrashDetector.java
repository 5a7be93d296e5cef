/*
 * Flags a likely crash on the next launch by tracking which activities are started. When the first
 * activity starts, a session_active flag left set by an earlier run with the same version code
 * means that run ended without its last activity stopping, and a CrashDetected event is tracked.
 * The flag and the current version are then written. When the last started activity stops, the
 * flag is removed. A new version code makes a leftover flag from the previous version be ignored.
 */
package logging;

import android.app.Activity;

import java.util.ArrayList;

import analytics.RedistributionEvent;

import app.lifecycle.ActivityLifecycleAdapter;
import app.platform2.PlatformSpecific;
import app.settings.SettingsStore;

import kotlin.jvm.internal.Intrinsics;

public final class CrashDetector extends ActivityLifecycleAdapter {
    public final String versionCode;
    public final ArrayList startedActivities = new ArrayList();

    public CrashDetector(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override // app.lifecycle.ActivityLifecycleAdapter, android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ArrayList activities = this.startedActivities;
        // Only the change from zero to one started activity runs the check, so moving between
        // activities never triggers it again.
        if (activities.isEmpty()) {
            SettingsStore settings = SessionStore.prefs;
            // A session still marked active for the same version means the last run did not stop cleanly
            if (settings.getBoolean("session_active", false) && Intrinsics.areEqual(this.versionCode, settings.getString("version_code", null))) {
                PlatformSpecific.getInstance().getLogger().trackEvent(new RedistributionEvent("CrashDetected"));
            }
            settings.setBoolean("session_active", true);
            settings.setString("version_code", this.versionCode);
        }
        activities.add(activity);
    }

    @Override // app.lifecycle.ActivityLifecycleAdapter, android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ArrayList<Activity> arrayList = this.startedActivities;
        arrayList.remove(activity);
        // The flag is cleared only when no started activity remains, so a process ended while any
        // activity is started leaves it set for the next launch.
        if (arrayList.isEmpty()) {
            SessionStore.prefs.remove("session_active");
        }
    }
}
