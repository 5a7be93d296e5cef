package events;

import java.util.ArrayList;

import core.Action;

/**
 * An event: handlers added to it run each time it is dispatched.
 */
public class Disposer {
    private final ArrayList<Action> handlers = new ArrayList<>();

    public void addHandler(Action handler) {
        handlers.add(handler);
    }

    public void addChild(Action handler) {
        handlers.add(handler);
    }

    public void post(Action handler) {
        handlers.add(handler);
    }

    /**
     * Makes the handler the only one.
     */
    public void setClickAction(Action handler) {
        handlers.clear();
        handlers.add(handler);
    }

    public void removeHandler(Action handler) {
        handlers.remove(handler);
    }

    /**
     * Runs every handler, in the order they were added.
     */
    public void dispatch() {
        for (Action handler : new ArrayList<>(handlers)) {
            handler.Invoke();
        }
    }
}
