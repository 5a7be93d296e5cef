/*
 * Holds listeners in insertion order and delivers each change to all of them, sharing one
 * ChangeEvent per dispatch.
 */
package app.observable;

import java.util.LinkedList;

public final class ChangeDispatcher {
    public final LinkedList<ChangeListener> listeners;

    public ChangeDispatcher() {
        listeners = new LinkedList<>();
    }

    public void dispatch(Object source, String name, Object oldValue, Object newValue) {
        // Skips building the event when nobody is listening.
        if (listeners.size() > 0) {
            ChangeEvent event = new ChangeEvent(source, name, oldValue, newValue);
            for (ChangeListener listener : listeners) {
                listener.onChanged(event);
            }
        }
    }
}
