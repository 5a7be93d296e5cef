/*
 * Shows a non-cancelable error dialog saying the device is not supported, with Cancel and Contact
 * Support buttons. track builds the dialog, stores it in the dialog field and wires
 * TypefaceOnShowListener, CancelClickListener and ContactSupportClickListener back to this
 * controller; the show listener reads the dialog through that field and the click listeners log
 * through errorReporter.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import analytics.Event;
import analytics.UsageLogger;

import androidx.appcompat.app.AlertDialog;

import callback.EventHandler;

import com.zenrolio.calculator.droidphone.R;

public final class ErrorDialogController implements EventHandler {
    /**
     * Latest dialog built by track; TypefaceOnShowListener reads it when the dialog appears, and
     * track checks it to avoid opening a second one.
     */
    public AlertDialog dialog;
    public final UsageLogger errorReporter;

    public ErrorDialogController(UsageLogger usageLogger) {
        this.errorReporter = usageLogger;
    }

    @Override
    public final void track(Object activityObject, Event cancelEvent, Event contactEvent, Event shownEvent, String eventDetails) {
        Dialog current = this.dialog;
        // A call while a dialog is visible does nothing, so repeated errors never stack dialogs; a
        // dismissed or never-built dialog lets a new one be made.
        if (current != null && current.isShowing()) {
            return;
        }
        Activity activity = (Activity) activityObject;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        this.dialog = builder.create();
        this.dialog.setOnShowListener(new TypefaceOnShowListener(this));
        // Back presses and outside touches are disabled, leaving the two buttons as the only ways
        // to close the dialog.
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setTitle(activity.getString(R.string.error_dialog_title));
        String message = activity.getString(R.string.error_dialog_text_device_not_supported);
        this.dialog.setMessage(message);
        String cancelText = activity.getString(android.R.string.cancel);
        CancelClickListener cancelListener = new CancelClickListener(this, cancelEvent, activity);
        // -2 is DialogInterface.BUTTON_NEGATIVE and -1 below is BUTTON_POSITIVE;
        // TypefaceOnShowListener fetches the buttons by the same values.
        this.dialog.setButton(-2, cancelText, cancelListener);
        String contactText = activity.getString(R.string.error_dialog_contact_support);
        ContactSupportClickListener contactListener = new ContactSupportClickListener(this, contactEvent, activity, eventDetails);
        this.dialog.setButton(-1, contactText, contactListener);
        UsageLogger logger = this.errorReporter;
        if (eventDetails != null) {
            logger.logUserActivity(eventDetails);
        }
        if (shownEvent != null) {
            logger.trackEvent(shownEvent);
        }
        this.dialog.show();
    }
}
