/*
 * Handles a successful consent info update from requestConsent. It logs the time bucket, then
 * reads the consent status. REQUIRED starts loading a form, with ConsentFormLoadAction and
 * ConsentFormErrorAction as its result handlers. Any other status ends the wait through the
 * callback, unless the request has already timed out.
 */
package consent;

import androidx.fragment.app.r_2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import analytics.DurationRanges;
import analytics.EventParam;
import analytics.RedistributionEvent;
import config.remote.ConsentListenerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.EventTracker;

public final class ConsentStatusUpdateAction extends Lambda implements Function0 {
  public final ConsentCallback callback;
  public final ConsentManager manager;
  public final long time;

  public ConsentStatusUpdateAction(long time, ConsentManager manager, r_2 callback) {
    super(0);
    this.time = time;
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    // time is requestConsent's second stamp, so this bucket covers only the status update.
    long elapsed = ph.i_2.a(time);
    EventParam[] eventParamArray = new EventParam[1];
    String durationBucket = DurationRanges.describeRange(ph.b_2.e(elapsed), DurationRanges.MillisRange.class);
    eventParamArray[0] = new EventParam<>(durationBucket, "time");

    EventTracker.dispatch(new RedistributionEvent("GoogleConsentStatusUpdate", eventParamArray));

    ConsentManager manager = this.manager;
    ConsentInformation consentInfo = manager.consentInformation;

    int status = consentInfo.getConsentStatus();
    ConsentCallback callback = this.callback;

    // This branch neither checks isTimedOut nor clears the handler, so a form loads even after a
    // timeout, and the timeout task stays armed until the load or error action cancels it.
    if (status == ConsentInformation.ConsentStatus.REQUIRED) {
      EventParam[] paramsArray2 = new EventParam[0];
      EventTracker.dispatch(new RedistributionEvent("GoogleConsentFormRequest", paramsArray2));
      ConsentFormLoadAction loadAction = new ConsentFormLoadAction(manager, callback);
      ConsentFormErrorAction errorAction = new ConsentFormErrorAction(manager, callback);
      r_2 onLoaded = new r_2(loadAction, 12);
      ConsentListenerAdapter onError = new ConsentListenerAdapter(errorAction);
      UserMessagingPlatform.loadConsentForm(manager.activity, onLoaded, onError);

    } else if (!manager.isTimedOut) {
      manager.handler.removeCallbacksAndMessages(null);
      if (callback != null) {
        ((r_2) callback).f();
      }

    }

    return Unit.INSTANCE;
  }
}
