/*
 * Picks the reminder pattern for a SpecialOperation by its ordinal, so reordering that enum
 * changes which pattern each operation gets. %% yields a literal percent sign.
 */
package calculator;

import app.calculator3.SpecialOperation;

public final class ReminderTextFormatter implements ReminderFormatter {
    public String format(SpecialOperation specialOperation) {
        switch (specialOperation.ordinal()) {
            case 1:
                return "(%1$s%% of %2$s)";
            case 2:
                // Both slots use the first operand.
                return "(%1$s \u00d7 %1$s)";
            case 3:
                return "(\u221a%1$s)";
            case 4:
                return "(%2$s \u00f7 %1$s)";
            case 5:
                return "(%1$s%%)";
            case 6:
                return "(%1$s)";
            case 7:
                return "(%1$s \u2212 %2$s)";
            case 8:
                return "(%1$s + %2$s)";
            // Ordinal 0, and any ordinal above 8, throws.
            default:
                throw new UnsupportedOperationException("Unknown reminder format!");
        }
    }
}
