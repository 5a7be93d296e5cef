/*
 * Holds the shared settings store in which CrashDetector keeps its session flag and version code.
 */
package logging;

import app.settings.SettingsStore;

public final class SessionStore {

    public static boolean initialized = false;
    public static final SettingsStore prefs = new SettingsStore();
}
