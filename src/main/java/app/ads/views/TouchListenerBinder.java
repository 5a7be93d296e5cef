/*
 * Consumer that, on each value it receives, installs the draggable view's touch dispatcher as that
 * view's touch listener, creating the dispatcher on first use and storing it on the owner so later
 * calls reuse it.
 */
package app.ads.views;

import android.view.View;

import functions.Consumer;

public final class TouchListenerBinder implements Consumer {
    public final DraggableView owner;

    public TouchListenerBinder(DraggableView owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        Boolean enabled = (Boolean) obj;
        DraggableView owner = this.owner;
        View view = owner.view;
        if (owner.touchDispatcher == null) {
            owner.touchDispatcher = new TouchDispatcher(owner);
        }
        view.setOnTouchListener(owner.touchDispatcher);
    }
}
