package util;

import android.content.Context;
import android.content.Intent;

/** Starts activities the user asked for (see {@link IntentUtils}). */
public final class ContextHelper {

    private ContextHelper() {
    }

    public static boolean startActivity(Context context, Intent intent) {
        return IntentUtils.startActivity(context, intent);
    }
}
