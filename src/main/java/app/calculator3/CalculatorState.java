/*
 * A pending calculation: left and right values with a special operation, an emptiness check, and
 * formatting through a ReminderFormatter.
 */
package app.calculator3;

import app.fraction.NumericValue;
import calculator.FormatTemplate;
import calculator.ReminderFormatter;

public interface CalculatorState {
    boolean isEmpty();

    FormatTemplate evaluate(ReminderFormatter formatter);

    NumericValue getLeft();
    SpecialOperation getFunction();
    NumericValue getRight();
}
