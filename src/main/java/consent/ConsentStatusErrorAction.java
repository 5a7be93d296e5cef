/*
 * Handles a failed consent info update from requestConsent by logging GoogleConsentStatusError. If
 * the request has not timed out, it ends the wait through the callback. It registers the network
 * callback in every case.
 */
package consent;

import androidx.fragment.app.r_2;

import com.google.android.ump.FormError;

import analytics.RedistributionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.EventTracker;

public final class ConsentStatusErrorAction extends Lambda implements Function1 {
  public final ConsentCallback callback;
  public final ConsentManager manager;

  public ConsentStatusErrorAction(ConsentManager manager, r_2 callback) {
    super(1);
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object error) {
    Intrinsics.checkNotNullParameter((FormError) error, "it");

    EventTracker.dispatch(new RedistributionEvent("GoogleConsentStatusError"));

    ConsentManager manager = this.manager;
    if (!manager.isTimedOut) {
      // Cancelling handler work first keeps ConsentTimeoutTask from calling the same callback
      // again later.
      manager.handler.removeCallbacksAndMessages(null);
      if (callback != null) {
        ((r_2) callback).f();
      }
    }

    // Registered even after a timeout, so network availability can still post work onto the
    // manager's handler.
    ConsentManager.registerNetworkCallback(manager);

    return Unit.INSTANCE;
  }
}
