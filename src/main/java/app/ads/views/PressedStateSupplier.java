/*
 * Loader supplier for the pressed state that loads the target's pressed spec through the factory
 * when run; buildStateDrawable queues it only when a pressed spec exists.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;

import reactive.Supplier;

public final class PressedStateSupplier implements Supplier<Drawable> {
    public final StateDrawableTarget control;
    public PressedStateSupplier(StateDrawableTarget stateDrawableTarget) {
        control = stateDrawableTarget;
    }

    @Override
    public final Drawable get() {
        return control.host.loadDrawable(control.getPressedSpec());
    }
}
