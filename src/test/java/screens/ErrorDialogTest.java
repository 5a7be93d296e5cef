/*
 * Tests the unsupported-device error dialog under Robolectric, reached either directly through the
 * EventHandler that a debug menu calls (showError) or by launching the calculator with an
 * unsupported flag or a recorded drawable name set first (start). Each test takes the dialog as
 * ShadowDialog's latest dialog and clicks one of its buttons. It then idles the main looper so the
 * posted work runs, and inspects the intent the activity started and whether the activity is
 * finishing.
 */
package screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import analytics.AbstractUsageLogger;
import analytics.Event;
import app.platform.SharedList;
import app.platform2.PlatformSpecific;
import app.session2.AppSessionStore;

import callback.EventHandler;

import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import logging.CompositeLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The error dialog (device not supported): it cannot be dismissed, and contact support writes an e-mail. The
 * calculator shows it at start on a device marked unsupported or when drawables of its parts were missing.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorDialogTest extends AppTest {

    private Activity showError() {
        // A bare AppCompatActivity is enough because the handler only needs a current activity,
        // which the attachActivity call below supplies to the application delegate.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The androidx AlertDialog needs an AppCompat theme on its context, so the theme is set
        // before the handler builds the dialog.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).attachActivity(activity);
        // As the debug menu's "show error dialog" item calls it.
        BaseApplication.getInstance().container.resolve(EventHandler.class).track(activity, null, null, null, null);
        // Showing the dialog is queued on the main looper, so without idling it the dialog would
        // not exist yet when callers look for it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void contactSupportSendsTheReportAndCloses() {
        Activity activity = showError();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.error_dialog_text_device_not_supported),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Not cancelable means that back presses and outside touches cannot dismiss it; the
        // buttons are the only way out.
        assertFalse(shadowOf(dialog).isCancelable());

        // The positive button is contact support.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity hands back the most recent started intent and removes it,
        // returning null when nothing was started.
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertNotNull(email);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertArrayEquals(new String[] {"support@app.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // The body must end with the localized support text, so other report lines may come before
        // it; the body is passed as the message so a failure prints it.
        assertTrue(body, body.endsWith(activity.getString(R.string.error_dialog_email_body)));
        assertTrue(activity.isFinishing());
    }

    /** The calculator as the launcher starts it; the error dialog, if it shows, is the latest. */
    private Activity start() {
        // A full launch of the main activity runs its start-up check, which decides whether the
        // dialog appears.
        Activity activity = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Contact support on the shown dialog; the e-mail it starts. */
    private Intent contactSupport(Activity activity) {
        // Callers must have seen the dialog shown; with no dialog this is null and the next line
        // throws.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void unsupportedDeviceGetsTheDialogAtStart() {
        // Setting the flag before start marks this device as unsupported for the start-up check.
        AppSessionStore.preferences.setBoolean("device_not_supported", true);
        List<String> events = new ArrayList<>();
        ((CompositeLogger) PlatformSpecific.getInstance().logger).loggers.add(new AbstractUsageLogger() {
            @Override
            public void logEvent(Event event) {
                events.add(event.getName());
            }
        });
        Activity activity = start();
        assertEquals(Intent.ACTION_SENDTO, contactSupport(activity).getAction());
        // The name list is the failure message, so a mismatch shows which events did fire.
        assertTrue(events.toString(), events.contains("DeviceNotSupportedDialogContactSupport"));
    }

    @Test
    public void missingDrawableGetsTheDialogWithItsName() {
        // As ThemedDrawableFactory records a drawable it could not find.
        SharedList.items.add("missing_key_icon");
        // The name is recorded before start so the start-up check sees a non-empty list and shows
        // the dialog.
        Activity activity = start();
        String body = contactSupport(activity).getStringExtra(Intent.EXTRA_TEXT);
        // The leading newline checks that the drawable name sits on a line of its own in the
        // report.
        assertTrue(body, body.contains("\nmissing_key_icon"));
    }

    @Test
    public void normalStartShowsNoDialog() {
        start();
        // A null latest dialog means that no dialog was created at all during this start.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelClosesTheScreenWithoutMail() {
        Activity activity = showError();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel starts nothing, yet it finishes the activity just like contact support does.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
