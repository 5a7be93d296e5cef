/*
 * Returns the clear action, the same one ClearAction gives for 'c'.
 */
package keypad;

import app.calc.entry.DecimalEntryActions;
import function.Function;

public final class EscapeAction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((DecimalEntryActions) obj).getClearAction();
    }
}
