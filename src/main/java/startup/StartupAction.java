package startup;

import app.parts2.PartObserver;

import migration.DataMigration;

import settings.SettingsStore;

/**
 * A startup step with access to the app's settings; subclasses say when it runs and what it does. A step runs
 * once: the store records, under the step's class name, that it ran.
 */
public abstract class StartupAction implements DataMigration, PartObserver {

    public final SettingsStore settingsStore;

    public StartupAction(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }

    public abstract boolean shouldRun();

    public abstract void run();

    @Override
    public final boolean shouldExecute() {
        return !settingsStore.getBoolean(getClass().getName(), false) && shouldRun();
    }

    @Override
    public final void execute() {
        settingsStore.putBoolean(getClass().getName(), true);
        run();
    }
}
