package keypad;

import app.calc.entry.DecimalEntryActions;
import function.Function;

/**
 * Yields the percent action from the entry state.
 */
public final class PercentAction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((DecimalEntryActions) obj).getPercentAction();
    }
}
