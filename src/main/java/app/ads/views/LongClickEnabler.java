/*
 * When given true, installs a LongClickListener on the owning DraggableView's view; false does
 * nothing. The value must be a non-null Boolean.
 */
package app.ads.views;

import delegates.Consumer;

public final class LongClickEnabler implements Consumer {

    public final DraggableView owner;

    public LongClickEnabler(DraggableView paramDraggableView) {
        owner = paramDraggableView;
    }

    @Override
    public final void accept(Object value) {
        if (!((Boolean) value).booleanValue()) {
            return;
        }
        owner.view.setOnLongClickListener(new LongClickListener(this));
    }
}
