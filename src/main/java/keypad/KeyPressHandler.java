/*
 * Turns a typed character into a calculator entry Task and runs it right away. It asks KeyActions
 * for the function, applies it to the shared DecimalEntryActions and reports whether the key was
 * handled.
 */
package keypad;

import app.calc.entry.DecimalEntryActions;
import app.parts2.LayoutPart;

public final class KeyPressHandler implements KeyListener {

    public final DecimalEntryActions state;
    public final KeyActions actions;

    public KeyPressHandler(DecimalEntryActions state, KeyActions actions) {
        this.state = state;
        this.actions = actions;
    }

    @Override
    public final boolean onKey(char key) {
        // A null from the table means the key is not handled, so false is returned and nothing
        // runs.
        if (actions.actionFor(key) != null) {
            actions.actionFor(key).apply(state).run();
            return true;
        }
        return false;
    }

    @Override
    public final void onPartChanged(LayoutPart part) {}
}
