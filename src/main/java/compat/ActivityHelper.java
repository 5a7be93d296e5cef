/*
 * Holds a range check for int arguments and an activity starter that logs an intent no app can
 * handle and otherwise ignores it.
 */
package compat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Activity and argument helpers.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /**
     * Both bounds are inclusive and the value is returned unchanged. A value of 12 against lower 0
     * and upper 10 throws with a message ending in [0, 10] (too high).
     */
    public static int checkArgumentInRange(int value, int lower, String name, int upper) {
        if (value < lower || value > upper) {
            throw new IllegalArgumentException(name + " is out of range of [" + lower + ", " + upper + "] (too " + (value < lower ? "low" : "high") + ")");
        }
        return value;
    }

    /**
     * Starts the activity; an intent that nothing can handle is ignored.
     */
    public static void startActivity(Context context, Intent intent) {
        // Only ActivityNotFoundException is caught; any other failure from startActivity still
        // propagates.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ActivityHelper", "No activity for " + intent, e);
        }
    }
}
