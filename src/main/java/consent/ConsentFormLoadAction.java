/*
 * Handles a form that loaded after a REQUIRED status. It logs the load-time bucket measured from
 * requestConsent's start. It then shows the form at once, or parks it on the manager when the
 * request has already timed out.
 */
package consent;

import com.google.android.ump.ConsentForm;

import analytics.DurationRanges;
import analytics.EventParam;
import analytics.RedistributionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.EventTracker;

public final class ConsentFormLoadAction extends Lambda implements Function1 {
  public final ConsentCallback callback;
  public final ConsentManager manager;

  public ConsentFormLoadAction(ConsentManager manager, ConsentCallback callback) {
    super(1);
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object consentForm) {
    Intrinsics.checkNotNullParameter((ConsentForm) consentForm, "form");
    ConsentManager this$0 = manager;

    ph.i_2 requestStartTime = this$0.requestStartTime;
    // Throws when requestConsent has not yet set requestStartTime on this manager.
    Intrinsics.checkNotNull(requestStartTime);

    long elapsed = ph.i_2.a(requestStartTime.a);
    EventParam[] eventParamArray = new EventParam[1];
    String durationBucket = DurationRanges.describeRange(ph.b_2.e(elapsed), DurationRanges.MillisRange.class);
    eventParamArray[0] = new EventParam<>(durationBucket, "time");
    EventTracker.dispatch(new RedistributionEvent("GoogleConsentFormLoad", eventParamArray));

    if (this$0.isTimedOut) {
      // After a timeout the form is kept, not shown; ResumeListener later shows it with placement
      // "after" and a null callback, then clears the field.
      this$0.pendingForm = (ConsentForm) consentForm;
    } else {
      // Before a timeout, pending handler work is cancelled so ConsentTimeoutTask cannot fire
      // while the form is up, and the callback travels with the form to ConsentFormDismissHandler.
      this$0.handler.removeCallbacksAndMessages(null);
      ConsentManager.showConsentForm(this$0, (ConsentForm) consentForm, "before", callback);
    }

    return Unit.INSTANCE;
  }
}
