/*
 * Logs GoogleConsentFormError when a form fails to load on the FormLoadListener path; unlike the
 * manager's own error action it changes no timeout state and calls no callback.
 */
package consent;

import com.google.android.ump.FormError;

import analytics.RedistributionEvent;
import consent2.ConsentFormHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.EventTracker;

public final class ConsentFormErrorReporter extends Lambda implements Function1 {
  public final ConsentFormListener loader;

  public ConsentFormErrorReporter(ConsentFormHolder.FormLoadListener loader) {
    super(1);
    this.loader = loader;
  }

  @Override
  public final Object invoke(Object error) {
    // The cast and null check make a missing or non-FormError argument throw before anything is
    // logged.
    Intrinsics.checkNotNullParameter((FormError) error, "it");
    EventTracker.dispatch(new RedistributionEvent("GoogleConsentFormError"));
    loader.getClass();
    return Unit.INSTANCE;
  }
}
