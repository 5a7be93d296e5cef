/*
 * Holds process-wide session state in static fields: one preference store, the app version name
 * read when the class loads, and an initialized flag.
 */
package app.session2;

import com.zenrolio.foundation.android.FoundationApplication;

import prefs.PreferenceStore;

public final class AppSessionStore {
    public static final PreferenceStore preferences = new PreferenceStore();
    public static final String versionCode = FoundationApplication.getInstance().getVersionName();
    public static boolean initialized = false;
}
