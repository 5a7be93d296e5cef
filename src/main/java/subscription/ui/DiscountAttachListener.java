/*
 * Waits for a view to be attached, then schedules a discount refresh on the parent's handler to
 * run one minute later. The listener removes itself on the first attach, so later attach events
 * schedule nothing. The refresh itself is done by DiscountUpdateTask.
 */
package subscription.ui;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeDiscountBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2;

import ph.b_2;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DiscountAttachListener implements View.OnAttachStateChangeListener {
    public final IncludeDiscountBinding binding;
    public final SubscriptionType2.Discount discount;
    public final ViewGroup parent;
    public final View view;

    public DiscountAttachListener(View view, ViewGroup viewGroup, SubscriptionType2.Discount discount, IncludeDiscountBinding includeDiscountBinding) {
        this.view = view;
        this.parent = viewGroup;
        this.discount = discount;
        this.binding = includeDiscountBinding;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.view.removeOnAttachStateChangeListener(this);
        ViewGroup viewGroup = this.parent;
        // The handler is read only after attachment, because View.getHandler returns null for a
        // view that is not attached. The child being attached implies its parent is too.
        Handler handler = viewGroup.getHandler();
        // Refresh the discount view after one minute
        handler.postDelayed(new DiscountUpdateTask(viewGroup, this.discount, this.binding), b_2.e(DurationKt.toDuration(1, DurationUnit.MINUTES)));
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
