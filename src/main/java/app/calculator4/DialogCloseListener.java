package app.calculator4;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog from a button in its custom layout (such as the close button of the history
 * comment upsell).
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCloseListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
