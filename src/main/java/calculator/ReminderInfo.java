/*
 * CalculatorState for a pending special operation and its two operands. toString turns it into one
 * formatted reminder string, and evaluate turns it into split pieces. In both, first fills %1$s
 * and second fills %2$s.
 */
package calculator;

import java.util.Locale;

import app.calculator3.CalculatorState;
import app.calculator3.SpecialOperation;
import app.fraction.DecimalNumber;
import app.fraction.NumberViewFactory;
import app.fraction.NumericValue;

import numeric.Decimal;

public final class ReminderInfo implements CalculatorState {
    /**
     * isEmpty is true only for this instance; a new one with the same contents is not empty.
     */
    public static final ReminderInfo EMPTY = new ReminderInfo(SpecialOperation.None, DecimalNumber.BLANK, DecimalNumber.BLANK);
    public static final ReminderTextFormatter FORMATTER = new ReminderTextFormatter();
    public final NumericValue first;
    public final NumericValue second;
    public final SpecialOperation type;

    public ReminderInfo(SpecialOperation operation, NumericValue value, NumericValue value2) {
        this.type = operation;
        // Missing or empty operands fall back to an empty decimal
        this.first = value == null || value.isEmpty() ? new DecimalNumber(Decimal.EMPTY) : value;
        this.second = value2 == null || value2.isEmpty() ? new DecimalNumber(Decimal.EMPTY) : value2;
    }

    public FormatTemplate evaluate(ReminderFormatter reminderFormatter) {
        // FormatTemplate puts its third argument at %1$s, so passing second and then first keeps
        // first at %1$s, as toString does.
        return new FormatTemplate(reminderFormatter.format(this.type), this.second, this.first);
    }

    public SpecialOperation getFunction() {
        return this.type;
    }

    public NumericValue getLeft() {
        return this.second;
    }

    public NumericValue getRight() {
        return this.first;
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    public String toString() {
        // Uses Locale.US and the shared FORMATTER; a type with no pattern there makes this throw
        // UnsupportedOperationException.
        return String.format(Locale.US, FORMATTER.format(this.type), new Object[]{NumberViewFactory.toDisplay(this.first), NumberViewFactory.toDisplay(this.second)});
    }
}
