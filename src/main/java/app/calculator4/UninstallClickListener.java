/*
 * Handles the redirect dialog's remove button. It logs the choice and starts redirectPackage if
 * that package has a launch intent. It then opens the system uninstall screen for uninstallPackage
 * and closes the dialog. Both starts go through the activity's launcher, after the
 * user-interaction mark.
 */
package app.calculator4;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsEvents;
import app.observable.StringHelper;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

public final class UninstallClickListener implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;
    public final CalculatorMainActivity activity;
    public final String redirectPackage;
    public final String uninstallPackage;

    public UninstallClickListener(CalculatorMainActivity activity, String redirectPackage, String uninstallPackage, AlertDialog dialog) {
        this.activity = activity;
        this.redirectPackage = redirectPackage;
        this.uninstallPackage = uninstallPackage;
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {

        CalculatorMainActivity activity = this.activity;
        activity.eventTracker.trackEvent(AnalyticsEvents.paidRedirectUninstall);
        // A user's choice: the start detector lets both starts through.
        com.zenrolio.foundation.android.UnwantedStartActivityDetector.markUserInteraction();

        // A null launch intent, such as for a package with no launcher activity, skips only this
        // start; the uninstall request still runs.
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(redirectPackage);
        if(launchIntent != null) {
            launchIntent.putExtra("EXTRA_PAID_REDIRECT", true);
            // Adds the uninstall extra on top of the redirect extra, unlike the plain launch in
            // DialogClickListener.
            launchIntent.putExtra("EXTRA_PAID_REDIRECT_UNINSTALL", true);
            activity.launcher.launch(launchIntent);
        }

        // Builds the data URI for ACTION_DELETE: uninstallPackage "x.y" gives "package:x.y".
        String packageString = StringHelper.format("package:%s", uninstallPackage);
        Intent uninstallIntent = new Intent("android.intent.action.DELETE", Uri.parse(packageString));
        activity.launcher.launch(uninstallIntent);

        AlertDialog currentDialog = this.dialog;
        if(currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }
}
