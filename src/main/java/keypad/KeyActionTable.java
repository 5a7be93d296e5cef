/*
 * Fixed table from typed characters to functions that pick a Task from DecimalEntryActions. The
 * constructor fills it once, and actionFor is a plain map lookup used by KeyPressHandler.
 */
package keypad;

import java.util.HashMap;

import app.calc.entry.DecimalEntryActions;
import app.calculator2.CalculatorConfig;
import app.calculator3.LocaleNumberFormat;
import function.Function;
import app.task.Task;

public final class KeyActionTable implements KeyActions {

    // Maps typed characters to the calculator entry action they trigger.
    public final HashMap<Character, Function<DecimalEntryActions, Task>> actions = new HashMap<>();

    /**
     * Later puts replace earlier ones for the same character, so the order matters only if two
     * keys coincide.
     */
    public KeyActionTable() {
        actions.put('0', new Digit0Action());
        actions.put('1', new Digit1Action());
        actions.put('2', new Digit2Action());
        actions.put('3', new Digit3Action());
        actions.put('4', new Digit4Action());
        actions.put('5', new Digit5Action());
        actions.put('6', new Digit6Action());
        actions.put('7', new Digit7Action());
        actions.put('8', new Digit8Action());
        actions.put('9', new Digit9Action());
        actions.put('+', new PlusAction());
        actions.put('-', new MinusAction());
        actions.put('*', new MultiplyAction());
        actions.put('/', new DivideAction());
        actions.put('%', new PercentAction());
        actions.put('=', new EqualsAction());
        // The separator is read from the calculator config once, at construction; a later locale
        // change does not update this entry, and a separator equal to a key put later here is
        // replaced by that key's action.
        actions.put(((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator, new CustomKeyAction());
        // Enter and '=' both lead to the equals action, and Escape and 'c' both lead to clear.
        actions.put('\n', new EnterAction());
        actions.put('\b', new BackspaceAction());
        actions.put('\u001b', new EscapeAction());
        // Only lowercase 'c' is mapped; 'C' finds no entry because lookups are exact.
        actions.put('c', new ClearAction());
    }

    @Override
    public final Function<DecimalEntryActions, Task> actionFor(char key) {
        // Returns null for any unmapped character, such as 'x' or 'C'.
        return actions.get(key);
    }
}
