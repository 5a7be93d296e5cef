package subscription.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ui.subscription2.PlanSelectionListener;

import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2;

/**
 * Builds the subscription content view; the scroll observer and top inset are set separately.
 */
public interface SubscriptionViewProvider {
    View createView(Context context, FrameLayout frameLayout, SubscriptionConfig2 subscriptionConfig2);

    void setScrollObserver(PlanSelectionListener scrollObserver);

    void setTopInset(int i);
}
