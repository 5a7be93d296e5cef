/*
 * One-shot layout listener: on the first global layout after it is registered, it unregisters
 * itself. It then passes the bottom edge of the bound title view to the subscription view as the
 * title scroll position. Running after layout means getBottom reads a measured position.
 */
package subscription.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeAppImageBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

public final class ContentHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final IncludeAppImageBinding binding;
    public final StandardSubscriptionView holder;
    public final View view;

    public ContentHeightListener(View view, StandardSubscriptionView standardSubscriptionView, IncludeAppImageBinding includeAppImageBinding) {
        this.view = view;
        this.holder = standardSubscriptionView;
        this.binding = includeAppImageBinding;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Removing the listener first keeps later layout passes from calling this again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        NoEmojiSupportTextView noEmojiSupportTextView = (NoEmojiSupportTextView) view;
        this.holder.setTitleScrollPosition(this.binding.title.getBottom());
    }
}
