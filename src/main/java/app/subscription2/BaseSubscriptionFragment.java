/*
 * Base for subscription screens built from a layout id, with a helper that schedules an attention
 * animation on a purchase button. Five seconds after the call, if the fragment is still added, a
 * coroutine in the fragment's lifecycle scope runs PurchaseButtonAnimation on that button.
 */
package app.subscription2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class BaseSubscriptionFragment extends Fragment {

  public static final int DEFAULT_REQUEST_CODE = 0;

  public BaseSubscriptionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void animatePurchaseButton(final View purchaseButton) {
    Intrinsics.checkNotNullParameter(purchaseButton, "purchaseButton");
    Duration.Companion durationCompanion = Duration.Companion;
    // The delay is derived from a five-second Duration, and postDelayed reads it as milliseconds.
    long delay = ph.b_2.e(DurationKt.toDuration(5, DurationUnit.SECONDS));
    purchaseButton.postDelayed(new Runnable() {
      @Override
      public final void run() {
        BaseSubscriptionFragment fragment = BaseSubscriptionFragment.this;
        // The posted Runnable can fire after the fragment is gone, so this check skips the
        // animation then. Launching in the lifecycle scope ties the running animation to the
        // fragment's lifecycle.
        if (fragment.isAdded()) {
          int requestCode = BaseSubscriptionFragment.DEFAULT_REQUEST_CODE;
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PurchaseButtonAnimation(fragment, purchaseButton).animate((kotlin.coroutines.Continuation) continuation));
        }
      }
    }, delay);
  }
}
