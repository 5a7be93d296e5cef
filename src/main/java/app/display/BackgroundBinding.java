package app.display;

import app.calc.entry.DecimalEntryActions;
import app.theme2.ThemeImageKey;
import app.task.Task;
import layout.RenderFactory;

/**
 * The TAX+ key of the pro buttons: the tax-plus image with the tax-plus action from the entry actions.
 */
public final class BackgroundBinding extends ViewBinding {
    public BackgroundBinding(RenderFactory factory) {
        super(factory, ThemeImageKey.taxPlusPair);
    }

    @Override
    public final Task createView(DecimalEntryActions actions) {
        return actions.getTaxPlusAction();
    }
}
