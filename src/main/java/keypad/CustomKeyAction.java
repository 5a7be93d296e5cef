/*
 * Returns the decimal-point action; KeyActionTable keys it by the locale decimal separator.
 */
package keypad;

import app.calc.entry.DecimalEntryActions;
import function.Function;

public final class CustomKeyAction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((DecimalEntryActions) obj).getDecimalPointAction();
    }
}
