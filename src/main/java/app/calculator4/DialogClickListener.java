/*
 * One click listener class serves three dialogs, chosen by kind. Kinds 0 and 1 answer the
 * paid-version redirect dialog that FreeToPaidCheckTask builds, and any other kind saves an edited
 * history comment. The runtime types of target, data and view change with kind, so a caller must
 * pass objects that match the case it selects, or the casts in onClick fail.
 */
package app.calculator4;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsEvents;
import app.fraction.CalcEntry;
import app.platform2.PlatformSpecific;
import app.purchase.PurchaseRequestHandler;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import preferences.SettingsStore;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Typed as Object because kind decides whether this is the activity or a
     * PurchaseRequestHandler.
     */
    public final Object target;
    public final Object data;
    public final KeyEvent.Callback view;
    /**
     * 0 declines the redirect, 1 launches the package named by data, and any other value saves a
     * comment.
     */
    public final int kind;

    @Override // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (kind) {
            case 0:
                CalculatorMainActivity activity = (CalculatorMainActivity) target;
                SettingsStore settings = (SettingsStore) data;
                AlertDialog dialog = (AlertDialog) view;
                // Stores PaidRedirectShown=true before the dismiss, so the answer is kept even
                // when the dialog is no longer showing.
                settings.putBoolean("PaidRedirectShown", true);
                activity.eventTracker.trackEvent(AnalyticsEvents.paidRedirectNoThanks);
                if(dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            case 1:
                CalculatorMainActivity activity_2 = (CalculatorMainActivity) target;
                String packageName = (String) data;
                AlertDialog dialog_2 = (AlertDialog) view;
                activity_2.eventTracker.trackEvent(AnalyticsEvents.paidRedirectLaunch);
                // Called before the launch below, so that start counts as driven by the user.
                com.zenrolio.foundation.android.UnwantedStartActivityDetector.markUserInteraction();
                Intent launchIntent = activity_2.getPackageManager().getLaunchIntentForPackage(packageName);
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity. In that case nothing starts, but the dialog is still
                // dismissed.
                if(launchIntent != null) {
                    launchIntent.putExtra("EXTRA_PAID_REDIRECT", true);
                    activity_2.launcher.launch(launchIntent);
                }
                if(dialog_2 != null && dialog_2.isShowing()) {
                    dialog_2.dismiss();
                }
                return;
            default:
                PurchaseRequestHandler handler = (PurchaseRequestHandler) target;
                CalcEntry entry = (CalcEntry) data;
                EditText commentText = (EditText) view;

                PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.historyAddCommentDialogSave);

                String newLabel = commentText.getText().toString();
                // Only a changed label is recorded. Saving "tax" over "tax" makes no recordEvent
                // call but still dismisses the dialog.
                if(!newLabel.equals(entry.getLabel())) {
                    handler.calculator.recordEvent(entry.getId(), newLabel);
                }
                // Dismisses through the DialogInterface passed in, because in this case view is
                // the EditText, not the dialog.
                dialogInterface.dismiss();
        }
    }

    public DialogClickListener(Object target, Object data, KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.view = view;
    }
}
