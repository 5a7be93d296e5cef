/*
 * Loader consumer that adds a loaded drawable to a shared StateListDrawable under the pressed
 * state set. buildStateDrawable returns that drawable before any load finishes, so this state
 * appears later.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import reactive.Consumer;

public final class StateDrawableConsumer implements Consumer<Drawable> {
    public final StateDrawableTarget control;
    public final StateListDrawable stateDrawable;
    public StateDrawableConsumer(StateDrawableTarget stateDrawableTarget, StateListDrawable drawable) {
        control = stateDrawableTarget;
        stateDrawable = drawable;
    }

    @Override
    public final void accept(Drawable drawable) {
        stateDrawable.addState(StateDrawableTarget.pressedState, drawable);
    }
}
