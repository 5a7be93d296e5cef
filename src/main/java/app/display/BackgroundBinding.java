package app.display;

import app.calc.entry.DecimalEntryActions;
import app.theme2.ThemeImageKey;
import command.Command;
import layout.RenderFactory;

/**
 * Pairs the reset image with the reset action from the entry actions.
 */
public final class BackgroundBinding extends ViewBinding {
    public BackgroundBinding(RenderFactory factory) {
        super(factory, ThemeImageKey.reset);
    }

    @Override
    public final Command createView(DecimalEntryActions actions) {
        return actions.getResetAction();
    }
}
