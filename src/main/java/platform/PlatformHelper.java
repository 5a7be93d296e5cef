package platform;

import android.content.Context;

/** Values that identify this app to the pages it sends users to. */
public final class PlatformHelper {

    private PlatformHelper() {
    }

    /** What a store page is told the user came from: this app's package name. */
    public static String getCallbackUrl(Context context) {
        return context.getPackageName();
    }
}
