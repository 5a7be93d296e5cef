package app.display;

import app.calc.entry.DecimalEntryActions;
import app.theme2.ThemeImageKey;
import command.Command;
import layout.RenderFactory;

public final class NavBinding extends ButtonBase {
    public NavBinding(RenderFactory factory) {
        super(factory, ThemeImageKey.addPair);
    }

    public NavBinding(RenderFactory factory, boolean right) {
        super(factory, ThemeImageKey.addPair, right);
    }

    @Override
    public final Command createView(DecimalEntryActions actions) {
        return actions.getAddAction();
    }
}
