/*
 * Returns the divide action of the entry actions passed in.
 */
package keypad;

import app.calc.entry.DecimalEntryActions;
import function.Function;

public final class DivideAction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((DecimalEntryActions) obj).getDivideAction();
    }
}
