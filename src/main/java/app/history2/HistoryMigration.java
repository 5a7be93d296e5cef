/*
 * Startup action that opens NewHistoryScreen when the stored previous app version qualifies.
 * shouldRun checks that version, and run starts the screen from the activity given by appComponent
 * with a fade transition.
 */
package app.history2;

import android.app.Activity;
import android.content.Intent;

import app.ads2.AppComponent;
import app.observable.StringHelper;
import app.parts2.LayoutPart;

import com.zenrolio.calculator.droidphone.history.newhistory.NewHistoryScreen;
import com.zenrolio.foundation.android.ZenrolioApplication;

import settings.SettingsStore;

import startup.StartupAction;

public final class HistoryMigration extends StartupAction {
    public final AppComponent appComponent;

    public HistoryMigration(SettingsStore settingsStore, AppComponent appComponent) {
        super(settingsStore);
        this.appComponent = appComponent;
    }

    /**
     * Part changes need no handling here.
     */
    @Override
    public final void onPartChanged(LayoutPart layoutPart) {
    }

    @Override
    public final boolean shouldRun() {
        boolean show;
        String prevVersion = ZenrolioApplication.getInstance().statistics.settings.getString("application.prev_version", null);
        // Only shown when upgrading from a version below 630
        if (StringHelper.isEmpty(prevVersion) || Integer.parseInt(prevVersion.replaceAll("\\D+", "")) >= 630) {
            show = false;
        } else {
            show = true;
        }
        return show;
    }

    @Override
    public final void run() {
        Activity activity = this.appComponent.getMainConfiguration();
        Intent intent = new Intent(activity, NewHistoryScreen.class);
        int classInit = NewHistoryScreen.CLASS_INIT;
        activity.startActivity(intent);
        // android.R.anim.fade_in, android.R.anim.fade_out
        activity.overridePendingTransition(17432576, 17432577);
    }
}
