/*
 * When given true, wires the owning DraggableView's view with a click listener and a touch
 * listener that chains the lazily created TouchDispatcher with a PressTouchListener; false leaves
 * the view as it was.
 */
package app.ads.views;

import delegates.Consumer;

public final class ButtonStateListener implements Consumer {

    public final DraggableView owner;

    public ButtonStateListener(DraggableView paramDraggableView) {
        owner = paramDraggableView;
    }

    @Override
    public final void accept(Object value) {
        // The value is cast without a null check, so it must be a non-null Boolean.
        if (!((Boolean) value).booleanValue()) {
            return;
        }

        DraggableView owner = this.owner;
        owner.view.setOnClickListener(new ButtonClickListener(this));
        PressTouchListener listener = new PressTouchListener(this);
        if (owner.touchDispatcher == null) {
            owner.touchDispatcher = new TouchDispatcher(owner);
        }
        TouchDispatcher dispatcher = owner.touchDispatcher;
        ChainedTouchListener chainContolTouchListener = new ChainedTouchListener(
                dispatcher,
                listener
        );
        owner.view.setOnTouchListener(chainContolTouchListener);
    }
}
