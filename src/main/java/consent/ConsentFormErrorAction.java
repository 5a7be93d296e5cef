/*
 * Reacts to a consent form that failed to load by logging GoogleConsentFormError. If the request
 * has not timed out, it ends the wait through the callback. It registers the manager's network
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

public final class ConsentFormErrorAction extends Lambda implements Function1 {
  public final ConsentCallback callback;
  public final ConsentManager manager;

  public ConsentFormErrorAction(ConsentManager manager, ConsentCallback callback) {
    super(1);
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object error) {
    Intrinsics.checkNotNullParameter((FormError) error, "it");

    EventTracker.dispatch(new RedistributionEvent("GoogleConsentFormError"));

    ConsentManager manager = this.manager;
    if (!manager.isTimedOut) {
      // Cancelling all handler work first stops ConsentTimeoutTask from later calling the same
      // callback again.
      manager.handler.removeCallbacksAndMessages(null);
      if (callback != null) {
        ((r_2) callback).f();
      }
    }
    // Registration happens even after a timeout, so later network availability can still post work
    // onto the manager's handler.
    ConsentManager.registerNetworkCallback(manager);

    return Unit.INSTANCE;
  }
}
