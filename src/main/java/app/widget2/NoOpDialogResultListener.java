/*
 * Dialog result listener that ignores every result it receives.
 */
package app.widget2;

import androidx.fragment.app.FragmentActivity;

public final class NoOpDialogResultListener implements DialogResultListener {
    @Override
    public final void onDialogResult(FragmentActivity fragment, String str) {
    }
}
