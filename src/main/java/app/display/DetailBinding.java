package app.display;

import app.calc.entry.DecimalEntryActions;
import app.theme2.ThemeImageKey;
import command.Command;
import layout.RenderFactory;

public final class DetailBinding extends ButtonBase {
    public DetailBinding(RenderFactory factory) {
        super(factory, ThemeImageKey.clearPair);
    }

    public DetailBinding(RenderFactory factory, boolean right) {
        super(factory, ThemeImageKey.clearPair, right);
    }

    @Override
    public final Command createView(DecimalEntryActions actions) {
        return actions.getClearEntryAction();
    }
}
