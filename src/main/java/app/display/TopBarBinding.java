package app.display;

import app.calc.entry.DecimalEntryActions;
import app.theme2.ThemeImageKey;
import command.Command;
import layout.RenderFactory;

public final class TopBarBinding extends ButtonBase {
    public TopBarBinding(RenderFactory factory) {
        super(factory, ThemeImageKey.multiplyPair);
    }

    public TopBarBinding(RenderFactory factory, boolean right) {
        super(factory, ThemeImageKey.multiplyPair, right);
    }

    @Override
    public final Command createView(DecimalEntryActions actions) {
        return actions.getMultiplyAction();
    }
}
