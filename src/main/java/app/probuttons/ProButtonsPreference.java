package app.probuttons;

import com.zenrolio.foundation.android.BaseApplication;

import settings.SettingsStore;

/**
 * The pro buttons switch, kept in the application's settings under "ProButtonsSetting"; off until
 * a pro user turns it on.
 */
public final class ProButtonsPreference implements ProButtonsSetting, settings.Preferences, layout.ProLayoutSetting {
    public static final String KEY = "ProButtonsSetting";
    public final SettingsStore settings = BaseApplication.getApplicationSettings();

    @Override
    public boolean isActive() {
        return settings.getBoolean(KEY, false);
    }

    /** The settings switch calls this on each change: the stored value flips. */
    @Override
    public void activate() {
        settings.setBoolean(KEY, !isActive());
    }

    /** The display rows that follow the pro buttons (tax rate, grand total) show while they are on. */
    @Override
    public boolean isEnabled() {
        return isActive();
    }

    /** The pro layout is the calculator with its pro buttons on (the app-open analytics report it). */
    @Override
    public boolean isProLayout() {
        return isActive();
    }
}
