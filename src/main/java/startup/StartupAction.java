package startup;

import app.parts2.PartObserver;

import migration.DataMigration;

import settings.SettingsStore;

/** A startup step with access to the app's settings; subclasses say when it runs and what it does. */
public abstract class StartupAction implements DataMigration, PartObserver {

    public final SettingsStore settingsStore;

    public StartupAction(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }
}
