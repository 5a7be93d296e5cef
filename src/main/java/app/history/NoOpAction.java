/*
 * Action whose Invoke does nothing; dismissWith passes it as both logging callbacks.
 */
package app.history;

import functions.Action;

public final class NoOpAction extends Action {
    @Override // functions.Action
    public final void Invoke() {
    }
}
