package subscription.ui;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeContentScrollableBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shifts the content down by the inset it is given.
 */
public final class TopPaddingUpdater extends Lambda implements Function1 {
    public final IncludeContentScrollableBinding binding;

    public TopPaddingUpdater(IncludeContentScrollableBinding includeContentScrollableBinding) {
        super(1);
        this.binding = includeContentScrollableBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        int inset = ((Number) obj).intValue();
        View view = this.binding.contentContainer;
        // Adds the inset to the top padding without the earlier one that the scroll view holds, so
        // a second call with 24 still gives 24 extra.
        view.setPadding(view.getPaddingLeft(), inset + this.binding.contentContainer.getPaddingTop() - this.binding.contentScrollView.topInset, view.getPaddingRight(), view.getPaddingBottom());
        // The scroll view keeps the raw inset, not the summed padding.
        this.binding.contentScrollView.topInset = inset;
        return Unit.INSTANCE;
    }
}
