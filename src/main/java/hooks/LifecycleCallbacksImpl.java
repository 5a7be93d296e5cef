package hooks;

import app.callbacks.LifecycleCallbacks;
import app.probuttons.ProButtonsSetting;

/**
 * The pro-mode switch of the main screen's drawer, over the pro buttons setting (the pro layout):
 * isEnabled loads it, start flips it, stop turns it off and release stores it.
 */
public final class LifecycleCallbacksImpl implements LifecycleCallbacks {
    private final ProButtonsSetting proButtons;
    private boolean proLayout;

    public LifecycleCallbacksImpl(ProButtonsSetting proButtons) {
        this.proButtons = proButtons;
        this.proLayout = proButtons.isActive();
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
        // The setting flips on activate.
        if (proButtons.isActive() != proLayout) {
            proButtons.activate();
        }
    }

    @Override
    public void isEnabled() {
        proLayout = proButtons.isActive();
    }
}
