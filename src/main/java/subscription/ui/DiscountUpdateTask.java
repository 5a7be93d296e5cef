/*
 * Runnable that refreshes the discount expiration text once. If the parent is attached, it updates
 * right away. Otherwise it registers a one-shot attach listener that posts this same task again,
 * so the refresh runs after reattachment instead of being lost.
 */
package subscription.ui;

import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeDiscountBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2;

public final class DiscountUpdateTask implements Runnable {
    public final IncludeDiscountBinding binding;
    public final SubscriptionType2.Discount discount;
    public final ViewGroup parent;

    public DiscountUpdateTask(ViewGroup viewGroup, SubscriptionType2.Discount discount, IncludeDiscountBinding includeDiscountBinding) {
        this.parent = viewGroup;
        this.discount = discount;
        this.binding = includeDiscountBinding;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = this.parent;
        // The parent may have left the window during the delay; a detached parent is
        // refreshed once it is attached again.
        if (viewGroup.isAttachedToWindow()) {
            DiscountSubscriptionView.Companion.updateExpirationText(viewGroup, this.discount, this.binding);
        } else {
            // The listener removes itself before posting, so each wait for reattachment leads to a
            // single refresh.
            viewGroup.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    // post queues the task on the view's thread instead of running it inside the
                    // attach callback. When it runs, the attached check passes.
                    v.post(DiscountUpdateTask.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
