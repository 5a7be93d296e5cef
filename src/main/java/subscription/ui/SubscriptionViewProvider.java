package subscription.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ui.subscription2.PlanSelectionListener;

import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2;

/**
 * Builds the subscription content view; the fragment manager and top inset are set separately.
 */
public interface SubscriptionViewProvider {
    View createView(Context context, FrameLayout frameLayout, SubscriptionConfig2 subscriptionConfig2);

    void setFragmentManager(PlanSelectionListener fragmentManager);

    void setTopInset(int i);
}
