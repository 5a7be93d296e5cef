/*
 * Settings entry for the tax rate: it builds the dialog preference shown in the calculator
 * activity and the input dialog that preference opens. The dialog is keyed by a fixed setting name
 * and given a dark-theme flag from the ThemeSettings dependency. The preference itself comes from
 * PreferenceFactory, which receives the TaxRateRepository and a callback wrapping this controller.
 */
package app.dialogs;

import androidx.fragment.app.r_2;
import androidx.preference.DialogPreference;

import app.ads2.AppComponent;
import app.parts2.Lifecycle;
import app.settingsui.PreferenceDialogBase;
import app.settingsui.PreferenceFactory;
import app.settingsui.TaxRateInputDialog;
import app.tax.TaxRateRepository;

import app.calculator4.DispatchingCallback;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

import promotion.DialogPreferenceController;

import theme.ThemeSettings;

import preferences.TaxRatePreferenceItem;

public final class TaxRatePreference extends DialogPreferenceController implements TaxRatePreferenceItem {

    public final ThemeSettings taxRates;
    public final TaxRateRepository dialogFactory;

    public TaxRatePreference(AppComponent component, Lifecycle lifecycle, ThemeSettings taxRates, TaxRateRepository dialogFactory) {
        // DialogPreferenceController takes the component and lifecycle.
        super(component, lifecycle);

        this.taxRates = taxRates;
        this.dialogFactory = dialogFactory;
    }

    @Override
    public final PreferenceDialogBase createDialog(String tag) {
        var savedKey = "TaxRateSetting";
        // The dark-theme flag is read each time a dialog is created, not cached.
        return TaxRateInputDialog.newInstance(savedKey, tag, taxRates.isDarkTheme());
    }

    @Override
    public final DialogPreference createPreference(CalculatorMainActivity activity, r_2 fragmentManager) {
        // Wraps this controller and the activity, with 2 as the third argument, as the
        // preference's callback.
        var callback = new DispatchingCallback(this, activity, 2);
        return PreferenceFactory.createTaxRatePreference(activity, dialogFactory, fragmentManager, callback);
    }
}
