package util;

import android.util.Log;

/** Notes, in the debug log, that a component's class was loaded. */
public final class LibraryLoader {

    private LibraryLoader() {
    }

    public static void load(String component) {
        Log.d("LibraryLoader", component + " loaded");
    }
}
