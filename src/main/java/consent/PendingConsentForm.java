/*
 * Pairs a loaded consent form with its activity, both required non-null;
 * ConsentFormDismissListener reads the activity's preferences through it.
 */
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

import kotlin.jvm.internal.Intrinsics;

public final class PendingConsentForm {
  public final Activity activity;
  public final ConsentForm form;

  public PendingConsentForm(Activity activity, ConsentForm form) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(form, "form");

    this.activity = activity;
    this.form = form;
  }
}
