package keypad;

import app.calc.entry.DecimalEntryActions;
import function.Function;
import action.Action;

public interface KeyActions {

    /**
     * KeyPressHandler treats a null result as an unmapped key.
     */
    public abstract Function<DecimalEntryActions, Action> actionFor(char key);
}
