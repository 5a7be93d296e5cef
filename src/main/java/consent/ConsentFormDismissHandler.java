/*
 * Runs when a form shown by showConsentForm is closed. It first invokes the optional callback. It
 * then logs either a show error or whether the user agreed, judged from the stored
 * IABTCF_PurposeConsents string.
 */
package consent;

import android.content.Context;

import androidx.fragment.app.r_2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import analytics.RedistributionEvent;
import kotlin.jvm.internal.Intrinsics;
import logging.EventTracker;

public final class ConsentFormDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
  public final ConsentCallback callback;
  public final ConsentManager manager;

  public ConsentFormDismissHandler(ConsentManager this$0, ConsentCallback callback) {
    this.callback = callback;
    this.manager = this$0;
  }

  @Override
  public final void onConsentFormDismissed(FormError error) {
    ConsentManager this$0 = manager;
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    // The callback runs before the error check, so it fires on failed and successful dismissals
    // alike; the ResumeListener path passes null here.
    if (callback != null) {
      ((r_2) callback).f();
    }

    if (error != null) {
      EventTracker.dispatch(new RedistributionEvent("GoogleConsentFormErrorShow"));
      return;
    }

    Context activity = this$0.activity;
    // Reads the preferences file named after the package plus "_preferences" with mode 0; an
    // absent key yields "0".
    String defaultShared = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).getString("IABTCF_PurposeConsents", "0");

    // Counts as disagreed when the stored value is absent or made up only of zeros; any other
    // value counts as agreed.
    String eventName = (defaultShared != null && defaultShared.matches("0+")) ? "GoogleConsentFormDisagreed" : "GoogleConsentFormAgreed";
    // For example "0000" logs GoogleConsentFormDisagreed, while "0100" logs
    // GoogleConsentFormAgreed.
    EventTracker.dispatch(new RedistributionEvent(eventName));
  }
}
