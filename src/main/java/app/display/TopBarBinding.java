package app.display;

import app.calc.entry.DecimalEntryActions;
import app.theme2.ThemeImageKey;
import app.task.Task;
import layout.RenderFactory;

/** The √ key of the math row (MathRow, landscape MathColumn). */
public final class TopBarBinding extends ButtonBase {
    public TopBarBinding(RenderFactory factory) {
        super(factory, ThemeImageKey.mathSquareRootPair);
    }

    public TopBarBinding(RenderFactory factory, boolean right) {
        super(factory, ThemeImageKey.mathSquareRootPair, right);
    }

    @Override
    public final Task createView(DecimalEntryActions actions) {
        return actions.getSquareRootAction();
    }
}
