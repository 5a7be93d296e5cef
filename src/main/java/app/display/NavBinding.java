package app.display;

import app.calc.entry.DecimalEntryActions;
import app.theme2.ThemeImageKey;
import app.task.Task;
import layout.RenderFactory;

/** The π key of the math row (MathRow, landscape MathColumn). */
public final class NavBinding extends ButtonBase {
    public NavBinding(RenderFactory factory) {
        super(factory, ThemeImageKey.mathPiPair);
    }

    public NavBinding(RenderFactory factory, boolean right) {
        super(factory, ThemeImageKey.mathPiPair, right);
    }

    @Override
    public final Task createView(DecimalEntryActions actions) {
        return actions.getPiAction();
    }
}
