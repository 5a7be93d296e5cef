/*
 * Handles the positive button of the error dialog by opening a support email and closing the
 * activity. It logs the optional contact event, builds a FeedbackReport tagged with a version
 * marker from the remote config, appends any extra details to the report text, refreshes the
 * config module and launches the email before finishing.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import analytics.Event;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.ZenrolioApplication;

import feedback.FeedbackReport;

import java.util.Collections;
import java.util.List;

import modules.ModuleBase;

import remoteconfig.ConfigModule;

import support.EmailLauncher;

public final class ContactSupportClickListener implements DialogInterface.OnClickListener {
    public final ErrorDialogController controller;
    public final Event contactEvent;
    public final Activity activity;
    public final String eventDetails;

    public ContactSupportClickListener(ErrorDialogController errorDialogController, Event event, Activity activity, String details) {
        this.controller = errorDialogController;
        this.contactEvent = event;
        this.activity = activity;
        this.eventDetails = details;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ErrorDialogController controller = this.controller;
        Event contactEvent = this.contactEvent;
        if (contactEvent != null) {
            controller.errorReporter.trackEvent(contactEvent);
        } else {
            controller.getClass();
        }
        // The registered ConfigModule must be a ModuleBase, because its settings field is read
        // through a cast; any other implementation throws ClassCastException here.
        ConfigModule configModule = ZenrolioApplication.getInstance().container.resolve(ConfigModule.class);
        String version = ((ModuleBase) configModule).settings.isEnabled() ? "FV" : "PV";
        Activity activity = this.activity;
        String emailBody = activity.getString(R.string.error_dialog_email_body);
        List list = Collections.singletonList(version);
        FeedbackReport report = new FeedbackReport(activity, -1, emailBody, list, -1, "");
        String details = this.eventDetails;
        // With details the body is the report, a newline, then the details, so details of err 7
        // make the body end in a newline followed by err 7; without details it is the report
        // alone.
        String body = details != null ? report.buildReport() + "\n" + details : report.buildReport();
        configModule.refresh();
        EmailLauncher.sendEmail(activity, "support@app.example", report.getSubject(), body);
        activity.finish();
    }
}
