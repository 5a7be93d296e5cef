package helpers;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View binding helpers.
 */
public final class Helpers {
    private Helpers() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
