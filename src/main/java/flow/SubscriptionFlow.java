package flow;

import android.app.Activity;

/**
 * Leads the user through subscribing.
 */
public interface SubscriptionFlow {
    /**
     * Starts the subscription screens from the activity.
     */
    void start(Activity activity);
}
