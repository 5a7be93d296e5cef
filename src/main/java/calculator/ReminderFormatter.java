/*
 * Maps a SpecialOperation to a format pattern that uses %1$s and %2$s placeholders.
 */
package calculator;

import app.calculator3.SpecialOperation;

public interface ReminderFormatter {
    String format(SpecialOperation specialOperation);
}
