/*
 * Handles the negative button of the error dialog: it reports the optional cancel event through
 * the controller's usage logger, then finishes the activity that showed the dialog. Since the
 * dialog ignores back presses and outside touches, this button and the contact-support button are
 * the only ways out.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import analytics.Event;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final ErrorDialogController controller;
    public final Event cancelEvent;
    public final Activity activity;

    public CancelClickListener(ErrorDialogController errorDialogController, Event event, Activity activity) {
        this.controller = errorDialogController;
        this.cancelEvent = event;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ErrorDialogController controller = this.controller;
        Event cancelEvent = this.cancelEvent;
        if (cancelEvent != null) {
            controller.errorReporter.trackEvent(cancelEvent);
        } else {
            controller.getClass();
        }
        this.activity.finish();
    }
}
