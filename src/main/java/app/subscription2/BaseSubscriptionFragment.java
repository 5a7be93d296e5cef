package app.subscription2;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class BaseSubscriptionFragment extends Fragment {

  public static final int DEFAULT_REQUEST_CODE = 0;

  public BaseSubscriptionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Starts the purchase-button animation once, five seconds after this call.
   */
  public final void animatePurchaseButton(final View purchaseButton) {
    Intrinsics.checkNotNullParameter(purchaseButton, "purchaseButton");
    Duration.Companion durationCompanion = Duration.Companion;
    long delay = ph.b_2.e(DurationKt.toDuration(5, DurationUnit.SECONDS));
    purchaseButton.postDelayed(new Runnable() {
      @Override
      public final void run() {
        BaseSubscriptionFragment fragment = BaseSubscriptionFragment.this;
        // The fragment may have been detached during the delay. In that case the animation is
        // skipped rather than run on a stale fragment.
        if (fragment.isAdded()) {
          int requestCode = BaseSubscriptionFragment.DEFAULT_REQUEST_CODE;
          a0.a0_2.Y0(a0.a0_2.t0(fragment), null, new PurchaseButtonAnimation(fragment, purchaseButton, null), 3);
        }
      }
    }, delay);
  }
}
