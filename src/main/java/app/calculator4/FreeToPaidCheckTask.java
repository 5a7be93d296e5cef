/*
 * Decides off the main thread whether to offer a switch between the free and paid app variants,
 * and prepares the dialog for it. doInBackground checks that the counterpart package is installed
 * and that the redirect label reads "yes". It then fills the shared AlertDialog's title, message
 * and buttons, using DialogClickListener and UninstallClickListener instances. It returns a
 * Boolean, and onPostExecute shows that same dialog only when the result is true and the activity
 * is not finishing.
 */
package app.calculator4;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

import app.ads.views.ControlFactory;
import app.analytics.AnalyticsEvents;
import app.theme2.TextKeys;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import preferences.SettingsStore;

public final class FreeToPaidCheckTask extends AsyncTask {

    public final CalculatorMainActivity activity;
    public final AlertDialog dialog;
    public final PackageVariant transition;
    public final SettingsStore settings;

    public FreeToPaidCheckTask(CalculatorMainActivity activity, AlertDialog dialog, PackageVariant transition, SettingsStore settings) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.transition = transition;
        this.settings = settings;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {

        AlertDialog dialog_obj = this.dialog;
        SettingsStore settings = this.settings;
        CalculatorMainActivity activity = this.activity;
        PackageVariant transition = this.transition;

        boolean isFree = transition.isFreeVariant();
        String fromPackage = transition.getFreePackageName();
        String toPackage = transition.getPaidPackageName();
        // A free install looks for the paid package, and a paid install looks for the free one.
        String launchPackage = isFree ? toPackage : fromPackage;

        try {
            // Throws NameNotFoundException when launchPackage is not installed, which ends the
            // check with false. The returned PackageInfo itself is not used.
            activity.getPackageManager().getPackageInfo(launchPackage, 0);

            ControlFactory factory = activity.screenHost.mainViewModel;

            String isLocalizedValue = factory.getLabel(TextKeys.paidRedirectLocalized);
            // The localized label works as an on/off switch. Any value other than exactly "yes"
            // logs paidRedirectNotEnabled and skips the dialog.
            if(!isLocalizedValue.equals("yes")) {
                activity.eventTracker.trackEvent(AnalyticsEvents.paidRedirectNotEnabled);
                return false;
            }

            String messageFormat = isFree
                    ? factory.getLabel(TextKeys.paidRedirectMessageFree)
                    : factory.getLabel(TextKeys.paidRedirectMessagePaid);
            // The app-name label fills the format's placeholder, with Locale.US used whatever the
            // device locale is.
            String message = String.format(Locale.US, messageFormat, factory.getLabel(TextKeys.appName));

            DialogInterface.OnShowListener showListener = new DialogTypefaceListener(dialog_obj);
            dialog_obj.setOnShowListener(showListener);

            String title = factory.getLabel(TextKeys.paidRedirectTitle);
            dialog_obj.setTitle(title);
            dialog_obj.setMessage(message);

            String button_1_label = factory.getLabel(TextKeys.paidRedirectNoThanks);
            AlertDialog dialog_capture = dialog_obj;
            DialogInterface.OnClickListener listener_1 = new DialogClickListener(activity, settings, dialog_obj, 0);
            // -3, -1 and -2 are DialogInterface BUTTON_NEUTRAL, BUTTON_POSITIVE and
            // BUTTON_NEGATIVE; the neutral button declines through kind 0.
            dialog_obj.setButton(-3, button_1_label, listener_1);

            String button_2_label = factory.getLabel(TextKeys.paidRedirectRemove);
            // In both variants, the remove button launches the paid package and asks to uninstall
            // the free one.
            DialogInterface.OnClickListener listener_2 = new UninstallClickListener(activity, toPackage, fromPackage, dialog_obj);
            dialog_obj.setButton(-1, button_2_label, listener_2);

            // Only a free install gets the negative button, which launches the paid package
            // through kind 1.
            if(isFree) {
                String button_3_label = factory.getLabel(TextKeys.paidRedirectLaunch);
                DialogInterface.OnClickListener listener_3 = new DialogClickListener(activity, toPackage, dialog_capture, 1);
                dialog_obj.setButton(-2, button_3_label, listener_3);
            }
            return true;
        }
        catch(PackageManager.NameNotFoundException e) {
            return false;
        }
        catch(Exception e) {
            CalculatorMainActivity.logger.error("Failed in check for free-to-paid transition");
            return false;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        // Every path of doInBackground returns a Boolean, so this unboxing never meets null.
        boolean isFreeToPaid = ((Boolean)obj).booleanValue();

        // Shows the prepared dialog only when the check passed and the activity is not finishing.
        if(isFreeToPaid && !this.activity.isFinishing()) {
            this.dialog.show();
        }
    }
}
