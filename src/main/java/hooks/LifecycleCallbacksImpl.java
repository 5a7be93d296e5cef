package hooks;

import app.callbacks.LifecycleCallbacks;
import settings.SettingsStore;

/**
 * The pro-mode switch of the main screen's drawer: isEnabled loads the stored pro-layout flag, start flips it,
 * stop turns it off and release stores it.
 */
public final class LifecycleCallbacksImpl implements LifecycleCallbacks {
    private static final String KEY = "pro_layout";

    private final SettingsStore store;
    private boolean proLayout;

    public LifecycleCallbacksImpl(SettingsStore store) {
        this.store = store;
        this.proLayout = store.getBoolean(KEY, false);
    }

    @Override
    public void start() {
        proLayout = !proLayout;
    }

    @Override
    public void stop() {
        proLayout = false;
    }

    @Override
    public void release() {
        store.setBoolean(KEY, proLayout);
    }

    @Override
    public void isEnabled() {
        proLayout = store.getBoolean(KEY, false);
    }
}
