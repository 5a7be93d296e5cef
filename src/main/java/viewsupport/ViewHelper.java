package viewsupport;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** View helpers that work on every API level. */
public final class ViewHelper {

    /** State kept per view, dropped with the view. */
    public static final WeakHashMap<View, ViewState> viewStates = new WeakHashMap<>();

    private ViewHelper() {
    }

    public static final class Impl {

        private Impl() {
        }

        /** Has the listener handle the window insets the view receives. */
        public static void setListener(View view, OnApplyWindowInsetsListener listener) {
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        }
    }
}
