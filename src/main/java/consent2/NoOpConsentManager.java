/*
 * Implements the consent interface without any consent step: ensureConsent starts ads directly,
 * showConsentForm runs its action at once, requestConsentInfo only clears a restart flag, and
 * privacy options are never required.
 */
package consent2;

import androidx.fragment.app.r_2;

import app.calculator4.ActivityCallback;
import app.calculator4.MainActivityController;

import callbacks.ActionCallback;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

import functions.Action;

public final class NoOpConsentManager implements ConsentManager {

    @Override
    public final void ensureConsent(r_2 callback) {
        // The callback's value is cast to CalculatorMainActivity, so a callback holding anything
        // else throws a ClassCastException here.
        CalculatorMainActivity calculatorMainActivity = (CalculatorMainActivity) callback.b;
        MainActivityController screenHost = calculatorMainActivity.screenHost;
        // With no screenHost yet the call does nothing, so ads are not loaded or refreshed.
        if (screenHost != null) {
            screenHost.loadAds();
            // The banner is marked pending before refreshAds runs, so that refresh already sees
            // the flag.
            calculatorMainActivity.isBannerPending = true;
            calculatorMainActivity.refreshAds();
        }
    }

    @Override
    public final boolean isPrivacyOptionsRequired() {
        return false;
    }

    @Override public final void loadConsentForm() {}

    @Override public final void requestConsentInfo(ActivityCallback activityCallback) {
        // Clearing the flag is all this call does; the callback gets no other signal.
        activityCallback.activity.pendingRestart = false;
    }

    @Override public final void showPrivacyOptions() {}

    @Override public final void showConsentForm(ActionCallback callback) {
        ((Action) callback.action).Invoke();
    }
}
