package com.zenrolio.foundation.android;

import app.preferences.SettingsStore;

/** Base application of the app: typed access to the running application and its settings. */
public abstract class BaseApplication extends FoundationApplication {

    public static BaseApplication getInstance() {
        return (BaseApplication) ZenrolioApplication.getInstance();
    }

    /** The application-wide settings store (the same store as {@link #getSettings()}). */
    public static SettingsStore getApplicationSettings() {
        return (SettingsStore) (Object) getSettings();
    }
}
