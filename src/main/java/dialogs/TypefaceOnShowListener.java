/*
 * Restyles the error dialog once it is on screen, giving both buttons, the title and the message a
 * sans-serif typeface and fixed sizes. It reads the dialog from the controller at show time,
 * because an AlertDialog's button views are only available after it has been shown.
 */
package dialogs;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import com.zenrolio.calculator.droidphone.R;

public final class TypefaceOnShowListener implements DialogInterface.OnShowListener {
    public final ErrorDialogController controller;

    public TypefaceOnShowListener(ErrorDialogController errorDialogController) {
        this.controller = errorDialogController;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.controller.getClass();
        Typeface typeface = Typeface.SANS_SERIF;
        TextView positiveButton = this.controller.dialog.getButton(-1);
        TextView negativeButton = this.controller.dialog.getButton(-2);
        TextView textView = (TextView) this.controller.dialog.findViewById(R.id.alertTitle);
        TextView textView2 = (TextView) this.controller.dialog.findViewById(android.R.id.message);
        positiveButton.setTypeface(typeface);
        negativeButton.setTypeface(typeface);
        textView.setTypeface(typeface);
        textView2.setTypeface(typeface);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the buttons get 14dp, the title 22dp and the
        // message 18dp.
        positiveButton.setTextSize(1, 14.0f);
        negativeButton.setTextSize(1, 14.0f);
        textView.setTextSize(1, 22.0f);
        textView2.setTextSize(1, 18.0f);
    }
}
