/*
 * Shows a text with Toast.makeText at the short duration, right away.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast messages.
 */
public final class Toasts {
    private Toasts() {
    }

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
