/*
 * Adapts an Action to a Consumer: the consumed value is ignored and each accept runs the action
 * once.
 */
package calculator;

import delegates.Action;
import delegates.Consumer;

public final class ActionRunner implements Consumer<Object> {
    public final Action action;

    public ActionRunner(Action action) {
        this.action = action;
    }

    public void accept(Object obj) {
        this.action.Invoke();
    }
}
