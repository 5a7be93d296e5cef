/*
 * Action that calls the wrapped callback when invoked, so a Callback can be added wherever an
 * Action is expected.
 */
package app.session;

import callbacks.Callback;

import delegates.Action;

public final class ActionRunner extends Action {
    public final Callback action;

    public ActionRunner(Callback action) {
        super();
        this.action = action;
    }

    @Override
    public final void Invoke() {
        this.action.call();
    }
}
