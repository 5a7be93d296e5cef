/*
 * Shows a preference dialog for entering a tax rate as a decimal and writes the accepted value
 * back to the EditTextPreference. newInstance packs the preference key, placement and theme flag
 * into the fragment arguments. onCreate reads the flag and placement back, and onCreateDialog
 * builds a themed Material dialog around a filtered input field. The field is kept in inputField
 * so that onDialogClosed, which runs after the dialog has been built, can read the typed text. The
 * keyboard's Done action goes through TaxRateEditorActionListener.
 */
package app.settingsui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.EditTextPreference;

import com.zenrolio.calculator.droidphone.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialogs2.DialogClickHandler;

import numbers.DecimalNumber;

import resources.DrawableResources;

import app.observable.StringHelper;

import themes.ThemedContext;

public class TaxRateInputDialog extends PreferenceDialogBase {
    public static final int INITIAL_VALUE = 0;
    public boolean darkTheme;
    /**
     * Assigned in onCreateDialog; onDialogClosed dereferences it, so a dialog must have been
     * created before it closes.
     */
    public EditText inputField;
    public String placement;
    public final DecimalInputFilter digitsFilter = new DecimalInputFilter();

    /**
     * Values go into the arguments bundle rather than fields, so they survive fragment recreation
     * and are restored in onCreate.
     */
    public static TaxRateInputDialog newInstance(String key, String placement, boolean darkTheme) {
        TaxRateInputDialog taxRateInputDialog = new TaxRateInputDialog();
        Bundle arguments = new Bundle();
        arguments.putString("key", key);
        arguments.putBoolean("dark_theme", darkTheme);
        arguments.putString("placement", placement);
        taxRateInputDialog.setArguments(arguments);
        return taxRateInputDialog;
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        // Only an OK result saves, and only if the preference's change listener accepts the
        // number. An empty field saves DecimalNumber.DEFAULT. Trailing zeros are stripped and
        // written with toPlainString, so "12.500" is stored as "12.5", and "10" strips to 1E+1 but
        // is still written as "10".
        if (positiveResult) {
            String text = this.inputField.getText().toString();
            DecimalNumber number = !StringHelper.isEmpty(text) ? new DecimalNumber(text) : DecimalNumber.DEFAULT;
            DecimalNumber stripped = new DecimalNumber(number.value.stripTrailingZeros());
            if (((EditTextPreference) this.preference).callChangeListener(stripped)) {
                ((EditTextPreference) this.preference).setText(stripped.value.toPlainString());
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, darkTheme stays false and placement stays null.
            this.darkTheme = arguments.getBoolean("dark_theme");
            this.placement = arguments.getString("placement");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        int theme;
        FragmentActivity activity = requireActivity();
        if (this.darkTheme) {
            theme = R.style.Dialog_App_Theme_Dark;
        } else {
            theme = R.style.Dialog_App_Theme_Light;
        }
        // Inflating through a themed context gives the layout's views the dialog theme chosen
        // above. The parent is null because the AlertDialog attaches the view itself.
        View layout = LayoutInflater.from(new ThemedContext(activity, theme)).inflate(R.layout.dialog_tax_rate_input_layout, (ViewGroup) null, false);
        String currentText = ((EditTextPreference) this.preference).getText();
        EditText editText = (EditText) layout.findViewById(R.id.input);
        this.inputField = editText;
        // A stored "0" is shown as an empty field. Closing with the field still empty saves
        // DecimalNumber.DEFAULT rather than the text.
        editText.setText("0".equals(currentText) ? "" : currentText);
        // setFilters replaces any filters from the layout, so DecimalInputFilter is the field's
        // only filter.
        this.inputField.setFilters(new InputFilter[]{this.digitsFilter});
        this.inputField.setBackground(DrawableResources.getDrawable(activity, this.darkTheme ? R.drawable.dialog_history_comment_input_edittext_dark_background : R.drawable.dialog_history_comment_input_edittext_light_background));
        this.inputField.requestFocus();
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity, theme);
        materialAlertDialogBuilder.setTitle(R.string.preferences_title_tax_rate);
        materialAlertDialogBuilder.setView(layout);
        materialAlertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickHandler(this, 2));
        materialAlertDialogBuilder.setNegativeButton(android.R.string.cancel, new DialogClickListener(this, 0));
        final AlertDialog androidDialog = materialAlertDialogBuilder.create();
        Window window = androidDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(5);
        }
        // The listener needs the created AlertDialog so it can dismiss it, so it can only be
        // attached after create().
        this.inputField.setOnEditorActionListener(new TaxRateEditorActionListener(this, androidDialog));
        DialogWindowStyler.applyDialogStyle(androidDialog);
        return androidDialog;
    }
}
