/*
 * Action whose Invoke does nothing; ClearHistoryAction passes it as both logging callbacks.
 */
package app.history;

import functions.Action;

public final class EmptyAction extends Action {
    @Override // functions.Action
    public final void Invoke() {
    }
}
