package app.widget2;

import androidx.fragment.app.l_2;

/**
 * Discards every dialog result; use it where no caller needs one.
 */
public final class NoOpDialogResultListener implements DialogResultListener {
    @Override
    public final void onDialogResult(l_2 fragment, String str) {
    }
}
