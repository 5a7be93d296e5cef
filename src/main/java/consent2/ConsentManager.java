/*
 * Declares the consent steps the app drives: ensuring consent before ads, requesting consent
 * status, loading and showing the consent form, and privacy options.
 */
package consent2;

import androidx.fragment.app.r_2;

import app.calculator4.ActivityCallback;

import callbacks.ActionCallback;

public interface ConsentManager {
    void ensureConsent(r_2 r);

    void loadConsentForm();

    boolean isPrivacyOptionsRequired();

    void requestConsentInfo(ActivityCallback activityCallback);

    void showConsentForm(ActionCallback c);

    void showPrivacyOptions();
}
