package widgets;

import android.view.View;

/** Clears a view's pressed state when its press timeout runs out. */
public final class PressTimeout {

    public final View outer;

    public PressTimeout(View outer) {
        this.outer = outer;
    }
}
