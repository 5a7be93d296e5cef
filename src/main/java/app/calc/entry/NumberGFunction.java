/*
 * Returns the sevenInput task from getNumber(); DecimalKeyMap binds it to the "7" key.
 */
package app.calc.entry;

import app.functional.Function;
import app.task.Task;

public final class NumberGFunction implements Function<DecimalEntryActions, Task> {
    @Override 
    public final Task apply(DecimalEntryActions obj) {
        return obj.getNumber().sevenInput;
    }
}
