package app.settingsui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.preference.DialogPreference;

/**
 * Dialog fragment for a settings preference. Its buttons report through onClick; when the dialog
 * goes away, onDialogClosed learns whether the positive button closed it, then the dismiss
 * listener is told which button it was.
 */
public abstract class PreferenceDialogBase extends DialogFragment implements DialogInterface.OnClickListener {
    public DialogPreference preference;
    public DialogInterface.OnClickListener clickListener;
    public int whichButtonClicked = DialogInterface.BUTTON_NEGATIVE;

    public abstract void onDialogClosed(boolean positiveResult);

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.whichButtonClicked = which;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onDialogClosed(this.whichButtonClicked == DialogInterface.BUTTON_POSITIVE);
        if (this.clickListener != null) {
            this.clickListener.onClick(dialog, this.whichButtonClicked);
        }
    }
}
