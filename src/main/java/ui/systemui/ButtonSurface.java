/*
 * Base for DialogHost subclasses of the BUTTON surface type, whose show and hide hooks are final
 * and do nothing.
 */
package ui.systemui;

import android.annotation.TargetApi;

@TargetApi(24)
public abstract class ButtonSurface extends DialogHost {

    public ButtonSurface() {
        super(SurfaceType.BUTTON);
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }
}
