/*
 * Dialog button listener that cancels the dialog whichever button is pressed.
 */
package ui.drawer.items;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
