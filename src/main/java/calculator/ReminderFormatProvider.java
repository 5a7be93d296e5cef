package calculator;

import app.calculator3.SpecialOperation;

/**
 * Gives the reminder text formats of the special operations.
 */
public interface ReminderFormatProvider {
    /**
     * The format of the reminder text shown for the special operation.
     */
    String getReminderFormat(SpecialOperation operation);
}
