/*
 * Listens for the dismissal of a PendingConsentForm's form. It runs an Action nested two Holder
 * levels deep, then logs a show error or an agreed or disagreed result. The result comes from
 * IABTCF_PurposeConsents in the package's preferences file, read through the pending form's
 * activity.
 */
package consent;

import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import analytics.RedistributionEvent;
import functions.Action;
import kotlin.jvm.internal.Intrinsics;
import logging.EventTracker;
import util.Holder;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

  public final Holder holder;
  public final PendingConsentForm pending;

  public ConsentFormDismissListener(Holder holder, PendingConsentForm pending) {
    this.holder = holder;
    this.pending = pending;
  }

  @Override
  public final void onConsentFormDismissed(FormError e) {
    PendingConsentForm pending = this.pending;
    Intrinsics.checkNotNullParameter(pending, "this$0");

    // holder.value must be a Holder whose value is an Action, or the casts throw. The action runs
    // before the error check, so it fires on failed and successful dismissals alike.
    if (holder != null) {
      ((Action) ((Holder) holder.value).value).Invoke();
    }

    if (e != null) {
      EventTracker.dispatch(new RedistributionEvent("GoogleConsentFormErrorShow"));
      return;
    }

    Context context = pending.activity;
    String defaultShared = context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getString("IABTCF_PurposeConsents", "0");
    // Counts as disagreed when the stored purpose string is made only of zeros or missing; any
    // other value counts as agreed.
    String eventName = (defaultShared.matches("0+")) ? "GoogleConsentFormDisagreed" : "GoogleConsentFormAgreed";
    // For example "0000" logs GoogleConsentFormDisagreed and "0110" logs GoogleConsentFormAgreed.
    EventTracker.dispatch(new RedistributionEvent(eventName));
  }
}
