// Stand-in for UMP's UserMessagingPlatform, with no server: consent is not required, so ads may be
// requested. Only the EEA geography (debug settings or StubConsentSettings) asks for consent, which
// a shown form then marks obtained.
// Forms show nothing and report dismissal at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final StubConsentInformation consentInformation = new StubConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        // Marks consent obtained as soon as it is shown and reports dismissal with no error, while
        // UMP waits for the user to close the form.
        ConsentForm form = (activity, listener) -> {
            consentInformation.formShown();
            post(() -> listener.onConsentFormDismissed(null));
        };
        // Loading always succeeds, so onFailure is never called.
        post(() -> onSuccess.onConsentFormLoadSuccess(form));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(null));
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private static final class StubConsentInformation implements ConsentInformation {
        private int consentStatus = ConsentStatus.UNKNOWN;
        private PrivacyOptionsRequirementStatus privacyStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

        @Override
        public synchronized int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public synchronized PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return privacyStatus;
        }

        @Override
        public synchronized boolean canRequestAds() {
            return consentStatus != ConsentStatus.REQUIRED;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            ConsentDebugSettings debug = parameters.getConsentDebugSettings();
            boolean eea = StubConsentSettings.eea || debug != null
                    && debug.getDebugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
            synchronized (this) {
                if (eea) {
                    if (consentStatus != ConsentStatus.OBTAINED) {
                        consentStatus = ConsentStatus.REQUIRED;
                    }
                    privacyStatus = PrivacyOptionsRequirementStatus.REQUIRED;
                } else {
                    consentStatus = ConsentStatus.NOT_REQUIRED;
                    privacyStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
                }
            }
            // Always reports success and ignores the activity, so onFailure is never called.
            post(onSuccess::onConsentInfoUpdateSuccess);
        }

        synchronized void formShown() {
            if (consentStatus == ConsentStatus.REQUIRED) {
                consentStatus = ConsentStatus.OBTAINED;
            }
        }
    }
}
