/*
 * An Action whose Invoke does nothing, for use where an Action is expected.
 */
package app.calculator4;

import action.Action;

public final class EmptyActionA extends Action {

    @Override
    public final void Invoke() {
    }
}
