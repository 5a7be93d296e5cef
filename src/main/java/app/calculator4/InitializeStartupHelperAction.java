/*
 * Runs the owner's startup helper initialization when invoked, and does nothing while the
 * controller has no helper.
 */
package app.calculator4;

import app.actions.Action;
import historypanel.StartupHelper;

public final class InitializeStartupHelperAction extends Action {
    public final MainActivityController owner;

    public InitializeStartupHelperAction(MainActivityController p) {
        this.owner = p;
    }

    @Override
    public final void Invoke() {
        StartupHelper startupHelper = this.owner.startupHelper;
        if (startupHelper != null) {
            startupHelper.initialize();
        }
    }
}
