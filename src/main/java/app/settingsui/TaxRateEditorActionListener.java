/*
 * Lets the keyboard's Done action submit the tax rate dialog the same way as its OK button.
 */
package app.settingsui;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class TaxRateEditorActionListener implements TextView.OnEditorActionListener {
    public final AlertDialog alertDialog;
    public final TaxRateInputDialog inputDialog;

    public TaxRateEditorActionListener(TaxRateInputDialog taxRateInputDialog, AlertDialog androidDialog) {
        this.inputDialog = taxRateInputDialog;
        this.alertDialog = androidDialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int initialValue = TaxRateInputDialog.INITIAL_VALUE;
        TaxRateInputDialog taxRateInputDialog = this.inputDialog;
        // Only IME_ACTION_DONE is handled, and returning true consumes it. Any other action
        // returns false and is left to the editor's default handling. The press is reported as
        // BUTTON_POSITIVE before dismiss, so the dialog closes with an OK result.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            taxRateInputDialog.onClick(this.alertDialog, DialogInterface.BUTTON_POSITIVE);
            this.alertDialog.dismiss();
            return true;
        }
        return false;
    }
}
