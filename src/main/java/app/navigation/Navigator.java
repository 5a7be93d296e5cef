package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts screens; from a context that is not an activity the screen starts in a new task.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
