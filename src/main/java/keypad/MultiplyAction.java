package keypad;

import app.calc.entry.DecimalEntryActions;
import function.Function;

/**
 * Yields the multiply action; any other input type throws ClassCastException.
 */
public final class MultiplyAction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((DecimalEntryActions) obj).getMultiplyAction();
    }
}
