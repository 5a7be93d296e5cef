/*
 * Enabled check that always passes and ignores every part change it observes.
 */
package historypanel;

import app.parts2.LayoutPart;

public final class AlwaysEnabledPolicy implements EnabledCheck {
    @Override
    public final void onPartChanged(LayoutPart layoutPart) {
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
