/*
 * Returns the equals action, the same one EqualsAction gives for '='.
 */
package keypad;

import app.calc.entry.DecimalEntryActions;
import function.Function;

public final class EnterAction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((DecimalEntryActions) obj).getEqualsAction();
    }
}
