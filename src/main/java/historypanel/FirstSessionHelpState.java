/*
 * Keeps the first-session help to a single showing. The stored flag is read once at construction,
 * and shouldShow needs both the subclass's eligibility and an unset flag. markShown sets the flag
 * both in memory and in the settings store, so instances built later read it as already shown.
 */
package historypanel;

import app.parts2.LayoutPart;

import settings.SettingsStore;

public abstract class FirstSessionHelpState implements HelpState {
    public boolean helpShown;
    public final SettingsStore preferences;

    public FirstSessionHelpState(SettingsStore settingsStore) {
        this.preferences = settingsStore;
        this.helpShown = settingsStore.getBoolean("SETTINGS_NATIVE_HELP_FIRST_SESSION_SHOWN", false);
    }

    public abstract boolean isEligible();

    @Override
    public final boolean shouldShow() {
        return isEligible() && !this.helpShown;
    }

    @Override
    public final void markShown() {
        this.helpShown = true;
        this.preferences.setBoolean("SETTINGS_NATIVE_HELP_FIRST_SESSION_SHOWN", true);
    }

    @Override
    public final void onPartChanged(LayoutPart layoutPart) {
    }
}
