package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Starts activities the user asked for. */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Starts the intent, marked as requested by the user; from a non-activity context it gets a new task. Returns
     * false when no app can handle it.
     */
    public static boolean startActivity(Context context, Intent intent) {
        intent.putExtra("allow_start_activity", true);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("IntentUtils", "No activity for " + intent, e);
            return false;
        }
    }
}
