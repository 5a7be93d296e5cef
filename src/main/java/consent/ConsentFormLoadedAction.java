/*
 * Handles a loaded form on the FormLoadListener path. It logs GoogleConsentFormLoad with the time
 * bucket measured from requestConsent's start. Instead of showing the form, it wraps it with the
 * manager's activity in a PendingConsentForm stored on the listener's outer object. It reads no
 * timeout state and cancels no handler work.
 */
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

import analytics.DurationRanges;
import analytics.EventParam;
import analytics.RedistributionEvent;
import consent2.ConsentFormHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.EventTracker;

public final class ConsentFormLoadedAction extends Lambda implements Function1 {
  public final ConsentFormListener loader;
  public final ConsentManager manager;

  public ConsentFormLoadedAction(ConsentManager manager, ConsentFormHolder.FormLoadListener loader) {
    super(1);
    this.manager = manager;
    this.loader = loader;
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

    Activity activity = this$0.activity;
    // The wrapper keeps the manager's activity so that a ConsentFormDismissListener can later read
    // the consent preferences through it.
    PendingConsentForm pendingForm = new PendingConsentForm(activity, (ConsentForm) consentForm);
    ((ConsentFormHolder.FormLoadListener) loader).outer.pendingForm = pendingForm;

    return Unit.INSTANCE;
  }
}
