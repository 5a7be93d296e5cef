package subscription.ui;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeContentScrollableBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Applies a new top inset to the scrollable content.
 */
public final class ScrollContentInsetUpdater extends Lambda implements Function1 {
    public final IncludeContentScrollableBinding binding;

    public ScrollContentInsetUpdater(IncludeContentScrollableBinding includeContentScrollableBinding) {
        super(1);
        this.binding = includeContentScrollableBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        int inset = ((Number) obj).intValue();
        View view = this.binding.contentContainer;
        // Adds to the base top padding, without the earlier inset that the scroll view holds; a padding of 10 with an inset of 30 becomes 40.
        view.setPadding(view.getPaddingLeft(), inset + this.binding.contentContainer.getPaddingTop() - this.binding.contentScrollView.topInset, view.getPaddingRight(), view.getPaddingBottom());
        // The scroll view receives only the inset value, not the total padding.
        this.binding.contentScrollView.topInset = inset;
        return Unit.INSTANCE;
    }
}
