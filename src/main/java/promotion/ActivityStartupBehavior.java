/*
 * Decides at activity startup whether the help screen can be prepared now or whether the activity
 * must restart in its target orientation first. The help-requested flag is carried across that
 * restart in the intent extra EXTRA_SHOW_HELP_IN_TARGET_ORIENTATION. prepare stores the flag in
 * that extra and clears it in settings before asking for a restart, then reads it back once the
 * activity runs in the target orientation. clearHelpExtra resets settings and removes the extra so
 * a stale value is not picked up again.
 */
package promotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ads2.AppComponent;

import historypanel.StartupBehavior;

import screen.HelpSettings;

public abstract class ActivityStartupBehavior implements StartupBehavior {
    public final AppComponent host;
    public final OrientationHelper orientationHelper;
    public final HelpSettings settings;

    public ActivityStartupBehavior(AppComponent appComponent, HelpSettings helpSettings) {
        this.host = appComponent;
        this.settings = helpSettings;
        this.orientationHelper = new OrientationHelper();
    }

    @Override
    public final StartupBehavior.Result prepare() {
        // Preparation proceeds when host.test() is false or the target orientation is already in
        // effect. Trace: help requested, test() true, wrong orientation: the extra is saved as
        // true, settings go false and a restart is requested. After the restart the orientation
        // matches, so the extra restores true.
        if (!this.host.test() || this.settings.isInTargetOrientation()) {
            // When the extra is absent, the current setting is written back unchanged.
            this.settings.setHelpRequested(this.host.getMainConfiguration().getIntent().hasExtra("EXTRA_SHOW_HELP_IN_TARGET_ORIENTATION") ? this.host.getMainConfiguration().getIntent().getBooleanExtra("EXTRA_SHOW_HELP_IN_TARGET_ORIENTATION", false) : this.settings.isHelpRequested());
            return StartupBehavior.Result.Prepared;
        }
        Activity mainConfiguration = this.host.getMainConfiguration();
        Intent intent = mainConfiguration.getIntent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_SHOW_HELP_IN_TARGET_ORIENTATION", this.settings.isHelpRequested());
        intent.putExtras(bundle);
        mainConfiguration.setIntent(intent);
        // The flag lives only in the intent until the restart, so the current instance does not
        // also act on it.
        this.settings.setHelpRequested(false);
        return StartupBehavior.Result.ShouldActivityBeRestarted;
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void clearHelpExtra() {
        this.settings.reset();
        // Removing the extra stops the next prepare from restoring an old help request.
        if (this.host.getMainConfiguration().getIntent().hasExtra("EXTRA_SHOW_HELP_IN_TARGET_ORIENTATION")) {
            this.host.getMainConfiguration().getIntent().removeExtra("EXTRA_SHOW_HELP_IN_TARGET_ORIENTATION");
        }
    }

    public final class OrientationHelper {
    }
}
