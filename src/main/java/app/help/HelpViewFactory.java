/*
 * Provides first-session help: it builds a HelpView from a context and dispatching callback, and
 * allows it only while the app's launch count is at most one.
 */
package app.help;

import android.content.Context;

import app.calculator4.DispatchingCallback;
import historypanel.FirstSessionHelpState;
import settings.SettingsStore;

import com.zenrolio.foundation.android.ZenrolioApplication;

public final class HelpViewFactory extends FirstSessionHelpState {
    public HelpViewFactory(SettingsStore settingsStore) {
        super(settingsStore);
    }

    @Override // historypanel.FirstSessionHelpState
    public final HelpView createHelp(Object obj, DispatchingCallback callback) {
        // The object must be a Context or the cast fails.
        return new HelpView((Context) obj, callback);
    }

    @Override
    public final boolean isEligible() {
        // A launch count of 0 or 1 passes; from the second launch on, the help is not offered.
        return ZenrolioApplication.getInstance().statistics.getLaunchCount() <= 1;
    }
}
