/*
 * Restyles an AlertDialog's three buttons, title and message when the dialog is shown. All five
 * get sans-serif, and sizes are 14sp for buttons, 22sp for the title and 18sp for the message. It
 * must be set as the dialog's OnShowListener because those views are only reachable once the
 * dialog is built.
 */
package app.calculator4;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrolio.calculator.droidphone.R;

public final class DialogTypefaceListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogTypefaceListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Typeface font = Typeface.SANS_SERIF;
        AlertDialog dialog = this.dialog;
        // -3, -1 and -2 are the neutral, positive and negative button ids. The method expects all
        // three buttons, the title and the message to exist, since none is null-checked.
        TextView button = dialog.getButton(-3);
        TextView button2 = dialog.getButton(-1);
        TextView button3 = dialog.getButton(-2);
        TextView textView = (TextView) dialog.findViewById(R.id.alertTitle);
        TextView textView2 = (TextView) dialog.findViewById(android.R.id.message);
        button.setTypeface(font);
        button2.setTypeface(font);
        button3.setTypeface(font);
        textView.setTypeface(font);
        textView2.setTypeface(font);
        // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so these sizes scale with the user's font setting.
        button.setTextSize(1, 14.0f);
        button2.setTextSize(1, 14.0f);
        button3.setTextSize(1, 14.0f);
        textView.setTextSize(1, 22.0f);
        textView2.setTextSize(1, 18.0f);
    }
}
