package subscription.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.r_2;

import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2;

/**
 * Builds the subscription content view; the fragment manager and top inset are set separately.
 */
public interface SubscriptionViewProvider {
    View createView(Context context, FrameLayout frameLayout, SubscriptionConfig2 subscriptionConfig2);

    void setFragmentManager(r_2 fragmentManager);

    void setTopInset(int i);
}
