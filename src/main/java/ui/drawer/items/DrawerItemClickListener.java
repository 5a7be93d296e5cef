/*
 * Click handler whose action depends on kind. A kind of 0 opens DebugMenuActivity from the stored
 * context. Any other value records a subscription-drawer click event and then asks the
 * SubscriptionService singleton's launcher to start the subscription flow from the activity found
 * for that context.
 */
package ui.drawer.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.theme.ThemeUtils;

import com.zenrolio.foundation.android.debug.DebugMenuActivity;

import analytics.RedistributionEvent;

import logging.EventTracker;

import subscription.SubscriptionService;

public final class DrawerItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;

    public DrawerItemClickListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(View it) {
        int currentVisibility = kind;
        Context context = this.context;
        switch (currentVisibility) {
            case 0:
                // An explicit intent with no action or data that targets DebugMenuActivity by
                // class.
                Intent addClass = new Intent(null, null, context, DebugMenuActivity.class);
                context.startActivity(addClass);
                return;
            default:
                // The analytics event is dispatched before the launch, so the click is recorded
                // even if launching fails.
                EventTracker.dispatch(new RedistributionEvent("SubscriptionDrawerListItemClick"));
                SubscriptionService subscriptionService = SubscriptionService.SubscriptionServiceFactory.getInstance();
                Activity activity = ThemeUtils.findActivity(context);
                // The launch is tagged with a source label naming this drawer item.
                subscriptionService.launcher.launch(activity, "subscriptionDrawerListItem");
        }
    }
}
