/*
 * Lookup from a typed character to the function that chooses its entry Task.
 */
package keypad;

import app.calc.entry.DecimalEntryActions;
import function.Function;
import app.task.Task;

public interface KeyActions {

    public abstract Function<DecimalEntryActions, Task> actionFor(char key);
}
