package keypad;

import app.calc.entry.DecimalEntryActions;
import function.Function;

/**
 * Yields the subtract action; the input must be DecimalEntryActions.
 */
public final class MinusAction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((DecimalEntryActions) obj).getSubtractAction();
    }
}
