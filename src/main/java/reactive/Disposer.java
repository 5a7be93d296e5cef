package reactive;

import core.Action;

/**
 * An event of a view that is set up lazily: the first handler added to it switches the view's
 * listener on through the given hook (it receives true); raise() runs the handlers.
 */
public class Disposer extends events.Disposer {
    private final functions.Consumer<Boolean> onActivate;
    private final delegates.Consumer<Boolean> onActivateDelegate;
    private boolean active;

    public Disposer(functions.Consumer<Boolean> onActivate) {
        this.onActivate = onActivate;
        this.onActivateDelegate = null;
    }

    public Disposer(delegates.Consumer<Boolean> onActivate) {
        this.onActivate = null;
        this.onActivateDelegate = onActivate;
    }

    @Override
    public void addHandler(Action handler) {
        super.addHandler(handler);
        activate();
    }

    @Override
    public void addChild(Action handler) {
        super.addChild(handler);
        activate();
    }

    @Override
    public void post(Action handler) {
        super.post(handler);
        activate();
    }

    @Override
    public void setClickAction(Action handler) {
        super.setClickAction(handler);
        activate();
    }

    /** Runs every handler. */
    public void raise() {
        dispatch();
    }

    private void activate() {
        if (active) {
            return;
        }
        active = true;
        if (onActivate != null) {
            onActivate.accept(Boolean.TRUE);
        } else {
            onActivateDelegate.accept(Boolean.TRUE);
        }
    }
}
