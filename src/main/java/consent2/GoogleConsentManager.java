/*
 * Implements the consent interface on top of the User Messaging Platform SDK, delegating to a
 * consent.ConsentManager built from the host activity. That controller owns the shared state: the
 * activity, the SDK ConsentInformation, a handler, the timeout, the request start time and the
 * timedOut flag. Each public call writes an analytics event or a preference before it calls the
 * SDK. SDK success and failure results go to small action objects from the consent package, which
 * report back through the callback the caller passed in.
 */
package consent2;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.r_2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import analytics.EventParam;
import analytics.RedistributionEvent;

import app.calculator4.ActivityCallback;

import callbacks.ActionCallback;

import config.remote.ConsentListenerAdapter;

import consent.ConsentFailureAction;
import consent.ConsentFormCallback;
import consent.ConsentFormDismissListener;
import consent.ConsentFormErrorReporter;
import consent.ConsentFormLoadedAction;
import consent.ConsentRetryTask;
import consent.ConsentStatusCheckAction;
import consent.PendingConsentForm;
import consent.PrivacyFormErrorListener;

import functions.Action;

import logging.EventTracker;

import prefs.PreferenceWriter;

import util.Holder;

public final class GoogleConsentManager implements ConsentManager {
    public final consent.ConsentManager consentController;
    public PendingConsentForm consentForm;

    /**
     * The activity must be a ComponentActivity; any other Activity fails the cast with a
     * ClassCastException.
     */
    public GoogleConsentManager(Activity activity) {
        this.consentController = new consent.ConsentManager((ComponentActivity) activity);
    }

    @Override
    public final void ensureConsent(r_2 callback) {
        // The caller's callback is wrapped once here, and both branches below use that wrapper, so
        // the caller gets the same callback object whichever way the call goes.
        r_2 wrappedCallback = new r_2(callback, 2);
        consent.ConsentManager consentController = this.consentController;
        // The preference is written on every call, before the flag check, so it is set even when
        // no request follows.
        new PreferenceWriter().putBoolean("new_google_consent", true);
        // The flag is a once-only guard: once set, later calls skip the SDK request and run the
        // wrapped callback straight away.
        if (consentController.timedOut) {
            wrappedCallback.f();
        } else {
            // The flag is set before requestConsent starts, so a nested or repeated call made
            // while the request is still running also takes the direct path instead of starting a
            // second request.
            consentController.timedOut = true;
            consentController.requestConsent(wrappedCallback, true);
        }
    }

    @Override
    public final void loadConsentForm() {
        // The anonymous callback overrides nothing, so load results get no extra handling beyond
        // what the loaded action and error reporter do with it.
        ConsentFormCallback consentFormCallback = new ConsentFormCallback() {

        };
        consent.ConsentManager consentController = this.consentController;
        EventTracker.dispatch(new RedistributionEvent("GoogleConsentFormRequest"));
        // On success the loaded action receives the shared controller together with the callback;
        // on failure the SDK's form error goes to the error reporter, which the listener adapter
        // wraps.
        ConsentFormLoadedAction consentFormLoadedAction = new ConsentFormLoadedAction(consentController, consentFormCallback);
        ConsentFormErrorReporter consentFormErrorReporter = new ConsentFormErrorReporter(consentFormCallback);
        r_2 loadedCallback = new r_2(consentFormLoadedAction, 12);
        ConsentListenerAdapter consentListenerAdapter = new ConsentListenerAdapter(consentFormErrorReporter);
        UserMessagingPlatform.loadConsentForm(consentController.activity, loadedCallback, consentListenerAdapter);
    }

    @Override
    public final boolean isPrivacyOptionsRequired() {
        // Only the SDK status REQUIRED returns true; NOT_REQUIRED and UNKNOWN both return false,
        // so a check made before any consent info update reports false.
        return consentController.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    @Override
    public final void requestConsentInfo(final ActivityCallback activityCallback) {
        // A single adapter instance is handed to both the retry task and the success and failure
        // actions, so every outcome of this request ends at the same activity callback.
        ConsentRequestAdapter consentRequestAdapter = new ConsentRequestAdapter(activityCallback);
        consent.ConsentManager consentController = this.consentController;
        new PreferenceWriter().putBoolean("new_google_consent", true);
        // The retry task is posted before the request starts, so it still fires if the SDK never
        // calls back. The delay is the timeoutMillis duration in whole milliseconds.
        consentController.handler.postDelayed(new ConsentRetryTask(consentController, consentRequestAdapter), ph.b_2.e(consentController.timeoutMillis));
        EventTracker.dispatch(new RedistributionEvent("GoogleConsentRequest"));
        // The same startTime value is stored on the controller and passed to the status-check
        // action, so both compare against one start point.
        long startTime = ph.h_2.a();
        consentController.requestStartTime = new ph.i_2(startTime);
        ConsentInformation consentInformation = consentController.consentInformation;
        ConsentRequestParameters consentRequestParameters = consentController.createRequestParameters();
        ConsentStatusCheckAction consentStatusCheckAction = new ConsentStatusCheckAction(startTime, consentController, consentRequestAdapter);
        ConsentFailureAction consentFailureAction = new ConsentFailureAction(consentController, consentRequestAdapter);
        r_2 updateCallback = new r_2(consentStatusCheckAction, 11);
        ConsentListenerAdapter consentListenerAdapter = new ConsentListenerAdapter(consentFailureAction);
        // The update runs asynchronously: exactly one of updateCallback or the listener adapter is
        // called later, while the posted retry task covers the case where neither is.
        consentInformation.requestConsentInfoUpdate(consentController.activity, consentRequestParameters, updateCallback, consentListenerAdapter);
    }

    @Override
    public final void showConsentForm(ActionCallback callback) {
        // The field is read once into a local so the null check and the show call use the same
        // form object.
        PendingConsentForm pendingConsentForm = this.consentForm;
        if (pendingConsentForm != null) {
            // The callback's action is wrapped in two Holder layers before it reaches the dismiss
            // listener, which gets both the holder and the pending form.
            final Holder wrappedCallback = new Holder(new Holder(callback.action));
            EventTracker.dispatch(new RedistributionEvent("GoogleConsentFormShow", new EventParam<>("explicit", "placement")));
            ConsentFormDismissListener consentFormDismissListener = new ConsentFormDismissListener(wrappedCallback, pendingConsentForm);
            pendingConsentForm.form.show(pendingConsentForm.activity, consentFormDismissListener);
        } else {
            // With no pending form the action runs immediately, so the caller continues as if the
            // form had been dismissed; the action must be an Action or the cast throws.
            Action action = (Action) callback.action;
            action.Invoke();
        }
    }

    @Override
    public final void showPrivacyOptions() {
        consent.ConsentManager consentController = this.consentController;
        EventTracker.dispatch(new RedistributionEvent("GooglePrivacyFormShow"));
        PrivacyFormErrorListener privacyFormErrorListener = new PrivacyFormErrorListener();
        // The SDK shows the form on the controller's activity; errors from it reach only
        // PrivacyFormErrorListener and are not passed to any caller.
        UserMessagingPlatform.showPrivacyOptionsForm(consentController.activity, privacyFormErrorListener);
    }
}
