/*
 * Handles a failed consent status request. It logs GoogleConsentStatusError. Only while the
 * request has not timed out, it also cancels the manager's pending handler work and clears
 * pendingRestart on the delegate's activity.
 */
package consent;

import com.google.android.ump.FormError;

import analytics.RedistributionEvent;
import app.calculator4.ActivityCallback;
import consent2.ConsentStatusListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.EventTracker;

public final class ConsentFailureAction extends Lambda implements Function1 {
  public final ConsentRequestAdapter adapter;
  public final ConsentManager manager;

  public ConsentFailureAction(ConsentManager manager, ConsentStatusListener adapter) {
    super(1);
    this.manager = manager;
    this.adapter = adapter;
  }

  @Override
  public final Object invoke(Object error) {
    Intrinsics.checkNotNullParameter((FormError) error, "it");

    EventTracker.dispatch(new RedistributionEvent("GoogleConsentStatusError"));

    ConsentManager manager = this.manager;
    if (!manager.isTimedOut) {
      // Removing with a null token drops every callback and message on the manager's handler,
      // including a queued timeout task, so that task cannot run after this result.
      manager.handler.removeCallbacksAndMessages(null);
      ActivityCallback delegate = (ActivityCallback) ((ConsentStatusListener) adapter).delegate;
      delegate.activity.pendingRestart = false;
    }

    return Unit.INSTANCE;
  }
}
