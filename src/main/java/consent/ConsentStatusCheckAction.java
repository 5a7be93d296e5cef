/*
 * Reacts to a finished consent status update on the ConsentStatusListener path. It logs the time
 * bucket since the given start. Before any timeout, it also cancels the manager's pending handler
 * work and records whether consent is required as pendingRestart on the delegate's activity. When
 * consent is required, it asks the delegate's callback to load a form.
 */
package consent;

import analytics.DurationRanges;
import analytics.EventParam;
import analytics.RedistributionEvent;
import app.calculator4.ActivityCallback;
import consent2.ConsentStatusListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.EventTracker;

public final class ConsentStatusCheckAction extends Lambda implements Function0 {
  public final ConsentRequestAdapter adapter;
  public final ConsentManager manager;
  public final long time;

  public ConsentStatusCheckAction(long time, ConsentManager manager, ConsentStatusListener adapter) {
    super(0);
    this.time = time;
    this.manager = manager;
    this.adapter = adapter;
  }

  @Override
  public final Object invoke() {
    // The value derived from the start stamp goes through ph.b_2.e and
    // DurationRanges.describeRange into a MillisRange label, which is sent as the time parameter.
    long elapsed = ph.i_2.a(time);
    EventParam[] eventParamArray = new EventParam[1];
    String durationBucket = DurationRanges.describeRange(ph.b_2.e(elapsed), DurationRanges.MillisRange.class);
    eventParamArray[0] = new EventParam<>(durationBucket, "time");
    EventTracker.dispatch(new RedistributionEvent("GoogleConsentStatusUpdate", eventParamArray));

    ConsentManager manager = this.manager;
    // After timeout the result is only logged, and pendingRestart keeps its previous value.
    if (!manager.isTimedOut) {
      // Removing all handler work first stops a timeout task still queued on that handler from
      // running after this result is applied.
      manager.handler.removeCallbacksAndMessages(null);
      int status = manager.consentInformation.getConsentStatus();
      // 2 is ConsentStatus.REQUIRED. Any other status, including unknown, sets pendingRestart to
      // false.
      boolean userConsent = (status == 2);
      ActivityCallback delegate = (ActivityCallback) ((ConsentStatusListener) adapter).delegate;
      delegate.activity.pendingRestart = userConsent;
      // The consent form is loaded only when consent is required.
      if (userConsent) {
        delegate.callback.loadConsentForm();
      }
    }

    return Unit.INSTANCE;
  }
}
