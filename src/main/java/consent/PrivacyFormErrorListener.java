/*
 * Logs GooglePrivacyFormErrorShow, with the error's message as the error parameter, when a form
 * closes with an error; a dismissal without an error sends nothing.
 */
package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import analytics.EventParam;
import analytics.RedistributionEvent;
import kotlin.jvm.internal.Intrinsics;
import logging.EventTracker;

public final class PrivacyFormErrorListener implements ConsentForm.OnConsentFormDismissedListener {
  @Override
  public final void onConsentFormDismissed(FormError error) {
    if (error != null) {
      String message = error.getMessage();
      // Throws if the FormError carries a null message, before any event is sent.
      Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");

      EventParam[] eventParamsArray = new EventParam[1];
      eventParamsArray[0] = new EventParam<>(message, "error");
      EventTracker.dispatch(new RedistributionEvent("GooglePrivacyFormErrorShow", eventParamsArray));
    }
  }
}
