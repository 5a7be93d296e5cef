package flow;

import android.app.Activity;

/**
 * What the widget tutorial does once the user may have the widget (no paywall was due, or the
 * subscription's congratulations closed): the widget controller pins the widget.
 */
public interface SubscriptionFlow {
    /**
     * Asks the launcher to pin the widget, from the activity.
     */
    void start(Activity activity);
}
