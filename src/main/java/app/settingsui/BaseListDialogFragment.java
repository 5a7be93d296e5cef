package app.settingsui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;

/**
 * Preference dialog that lists the entries of a ListPreference; tapping a row picks its value and
 * closes the dialog.
 */
public abstract class BaseListDialogFragment extends PreferenceDialogBase {
    public CharSequence[] entries;
    public CharSequence[] entryValues;
    public int clickedIndex = -1;

    /**
     * Subclasses add the list (with this fragment as its click listener) and the title; the list
     * is single choice, with the current value's row checked.
     */
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        builder.setSingleChoiceItems(this.entries, this.clickedIndex, this);
        builder.setPositiveButton(null, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ListPreference listPreference = (ListPreference) this.preference;
        this.entries = listPreference.getEntries();
        this.entryValues = listPreference.getEntryValues();
        this.clickedIndex = listPreference.findIndexOfValue(listPreference.getValue());
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setNegativeButton(android.R.string.cancel, this);
        onPrepareDialogBuilder(builder);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A row tap arrives as its position: it picks that entry and closes as a confirmation.
        if (which >= 0) {
            this.clickedIndex = which;
            super.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
            return;
        }
        super.onClick(dialog, which);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (!positiveResult || this.clickedIndex < 0 || this.entryValues == null) {
            return;
        }
        String value = this.entryValues[this.clickedIndex].toString();
        ListPreference listPreference = (ListPreference) this.preference;
        if (listPreference.callChangeListener(value)) {
            listPreference.setValue(value);
        }
    }
}
