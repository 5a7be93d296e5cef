/*
 * An Action whose Invoke has an empty body.
 */
package app.editor;

import functional.Action;

public final class NoOpAction extends Action {
    @Override
    public void Invoke() {
    }
}
