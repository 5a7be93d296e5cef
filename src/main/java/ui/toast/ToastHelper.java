package ui.toast;

import android.content.Context;
import android.widget.Toast;

/** Shows short toasts in the given (possibly themed) context. */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
