/*
 * Callback receiving a dialog's string result along with its hosting activity.
 */
package app.widget2;

import androidx.fragment.app.FragmentActivity;

public interface DialogResultListener {
    void onDialogResult(FragmentActivity fragment, String str);
}
