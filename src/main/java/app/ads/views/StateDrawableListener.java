/*
 * Takes each drawable it receives and adds it to the shared StateListDrawable for the unpressed
 * state. It adds it again for a second spec, chosen by whether the target has a pressed spec, then
 * hands the StateListDrawable to the target.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import delegates.Consumer;

public final class StateDrawableListener implements Consumer {

    public final StateDrawableTarget owner;
    public final StateListDrawable stateDrawable;

    public StateDrawableListener(StateDrawableTarget owner, StateListDrawable stateDrawable) {
        this.owner = owner;
        this.stateDrawable = stateDrawable;
    }

    @Override
    public final void accept(Object value) {
        int[] stateSpec;

        Drawable drawable = (Drawable) value;
        // StateListDrawable uses the first entry whose spec matches, so entries added earlier win
        // among matching specs.
        if (owner.getPressedSpec() != null) {
            stateSpec = StateDrawableTarget.unpressedState;
        }
        else {
            stateSpec = StateDrawableTarget.pressedOrUnpressedState;
        }

        stateDrawable.addState(StateDrawableTarget.unpressedState, drawable);
        stateDrawable.addState(stateSpec, drawable);
        owner.applyDrawable(stateDrawable);
    }
}
