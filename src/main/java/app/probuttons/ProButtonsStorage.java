package app.probuttons;

import settings.SettingsStore;

/**
 * The pro buttons switch of the settings screen, kept under the same "pro_layout" key as the
 * drawer's pro-mode switch (hooks.LifecycleCallbacksImpl): isEnabled loads it, activate flips and
 * stores it.
 */
public final class ProButtonsStorage implements ProButtonsSetting {
    private static final String KEY = "pro_layout";

    private final SettingsStore store;
    private boolean active;

    public ProButtonsStorage(SettingsStore store) {
        this.store = store;
        this.active = store.getBoolean(KEY, false);
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void activate() {
        active = !active;
        store.setBoolean(KEY, active);
    }

    @Override
    public void isEnabled() {
        active = store.getBoolean(KEY, false);
    }
}
