/*
 * Binds the reciprocal image key to the entry actions' reciprocal task; the second constructor
 * also forwards the right flag to ButtonBase.
 */
package app.display;

import app.calc.entry.DecimalEntryActions;
import app.theme2.ThemeImageKey;
import app.task.Task;
import layout.RenderFactory;

/** The 1/x key of the math row (MathRow, landscape MathColumn). */
public final class DetailBinding extends ButtonBase {
    public DetailBinding(RenderFactory factory) {
        super(factory, ThemeImageKey.mathReciprocalPair);
    }

    public DetailBinding(RenderFactory factory, boolean right) {
        super(factory, ThemeImageKey.mathReciprocalPair, right);
    }

    @Override
    public final Task createView(DecimalEntryActions actions) {
        // Nothing is cached: each call fetches the task from the actions it is given.
        return actions.getReciprocalAction();
    }
}
