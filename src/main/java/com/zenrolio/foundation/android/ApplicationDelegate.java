package com.zenrolio.foundation.android;

import settings.SettingsStore;

/** The application delegate layer: the running application as the app's delegate. */
public abstract class ApplicationDelegate extends BaseApplication {

    public static int state;

    public static ApplicationDelegate getInstance() {
        return (ApplicationDelegate) ZenrolioApplication.getInstance();
    }

    public static ApplicationDelegate getDelegate() {
        return getInstance();
    }

    /** The settings store that holds the user's experience choices (themes, vibration, sound). */
    public SettingsStore getUserExperienceSettings() {
        return getSettings();
    }
}
