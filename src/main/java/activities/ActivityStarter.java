package activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Starts activities.
 */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    /**
     * Starts the activity; an intent that nothing can handle is ignored.
     */
    public static void launch(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ActivityStarter", "No activity for " + intent, e);
        }
    }
}
