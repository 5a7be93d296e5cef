/*
 * Saves a history entry's comment when the keyboard's done action fires in the comment field, then
 * closes the dialog; any other editor action is left to the default handling.
 */
package app.dialogs;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.fraction.CalcEntry;
import app.purchase.PurchaseRequestHandler;

public final class CommentEditorActionListener implements TextView.OnEditorActionListener {
    public final CalcEntry entry;
    public final EditText editText;
    public final AlertDialog dialog;
    public final HistoryCommentDialogs dialogs;

    public CommentEditorActionListener(HistoryCommentDialogs historyCommentDialogs, CalcEntry calcEntry, EditText editText, AlertDialog alertDialog) {
        this.dialogs = historyCommentDialogs;
        this.entry = calcEntry;
        this.editText = editText;
        this.dialog = alertDialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PurchaseRequestHandler purchaseRequestHandler = this.dialogs;
        purchaseRequestHandler.getClass();
        // Action id 6 is EditorInfo.IME_ACTION_DONE; returning false for anything else lets the
        // platform handle that action.
        if (i != 6) {
            return false;
        }
        String obj = this.editText.getText().toString();
        // The calculator is told about the text only when it differs from the entry's current
        // label, so an unchanged comment records nothing.
        if (!obj.equals(this.entry.getLabel())) {
            purchaseRequestHandler.calculator.recordEvent(this.entry.getId(), obj);
        }
        this.dialog.dismiss();
        return true;
    }
}
