/*
 * Lifecycle and ViewModelRegistry that does nothing: getState returns null, and reset and stop
 * have no effect.
 */
package app.viewmodel;

import app.lifecycle3.Component;

import app.lifecycle3.Lifecycle;

public final class EmptyLifecycle implements Lifecycle, viewmodel.ViewModelRegistry {
    @Override
    public final Component getState() {
        return null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void stop() {
    }
}
