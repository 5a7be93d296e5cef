package app.observable;

import java.util.EventObject;

public final class ChangeEvent extends EventObject {
    /** The old and new values of the property being notified. */
    public final Object oldValue, newValue;

    /**
     * name is accepted but not stored, so listeners cannot tell which property changed.
     */
    public ChangeEvent(Object source, String name, Object oldValue, Object newValue) {
        super(source);
        this.source = source;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }
}
