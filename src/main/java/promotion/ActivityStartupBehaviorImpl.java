/*
 * Concrete form of ActivityStartupBehavior; it passes the host component and help settings to the
 * base constructor and adds nothing else.
 */
package promotion;

import app.ads2.AppComponent;

import screen.HelpSettings;

public final class ActivityStartupBehaviorImpl extends ActivityStartupBehavior {
    public ActivityStartupBehaviorImpl(AppComponent appComponent, HelpSettings helpSettings) {
        super(appComponent, helpSettings);
    }
}
