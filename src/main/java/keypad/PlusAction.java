package keypad;

import app.calc.entry.DecimalEntryActions;
import function.Function;

/**
 * Yields the add action; KeyPressHandler runs the returned action.
 */
public final class PlusAction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((DecimalEntryActions) obj).getAddAction();
    }
}
