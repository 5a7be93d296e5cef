/*
 * Picks the three-digit input from the entry actions' current number.
 */
package keypad;

import app.calc.entry.DecimalEntryActions;
import function.Function;

public final class Digit3Action implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((DecimalEntryActions) obj).getNumber().threeInput;
    }
}
