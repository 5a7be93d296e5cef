package app.widget2;

import androidx.fragment.app.l_2;

/**
 * Receives a result string delivered by a dialog fragment.
 */
public interface DialogResultListener {
    void onDialogResult(l_2 fragment, String str);
}
