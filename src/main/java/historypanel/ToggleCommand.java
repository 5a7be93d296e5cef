/*
 * Adapts a PanelToggler to the Command contract: invoking it toggles the panel, it always reports
 * enabled, and it ignores part changes.
 */
package historypanel;

import app.parts2.LayoutPart;

public final class ToggleCommand implements Command {
    public final PanelToggler toggler;

    public ToggleCommand(PanelToggler panelToggler) {
        this.toggler = panelToggler;
    }

    @Override
    public final void onPartChanged(LayoutPart layoutPart) {
    }

    @Override
    public final void invoke() {
        this.toggler.toggle();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
