/*
 * Picks the four-digit input from the entry actions' current number.
 */
package keypad;

import app.calc.entry.DecimalEntryActions;
import function.Function;

public final class Digit4Action implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((DecimalEntryActions) obj).getNumber().fourInput;
    }
}
