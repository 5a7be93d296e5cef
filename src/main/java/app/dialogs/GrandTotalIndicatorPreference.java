/*
 * Connects the grand total indicator setting to the preferences screen, building the preference
 * from the GrandTotalIndicatorSetting store and, on request, a list dialog with a title and a
 * description. Like the decimal controller, it keeps the app component to reach the main
 * configuration for string lookup.
 */
package app.dialogs;

import androidx.fragment.app.r_2;
import androidx.preference.DialogPreference;

import app.ads2.AppComponent;
import app.calculator4.DispatchingCallback;
import app.grandtotal.GrandTotalIndicatorSetting;
import app.parts2.Lifecycle;
import app.settingsui.ListDialogFragment;
import app.settingsui.PreferenceDialogBase;
import app.settingsui.PreferenceFactory;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.calculatorplusresources.R;

import historypanel.CloseActionHandler;

import promotion.DialogPreferenceController;

public final class GrandTotalIndicatorPreference extends DialogPreferenceController implements CloseActionHandler {
    public final AppComponent host2;
    public final GrandTotalIndicatorSetting settingsStore;

    public GrandTotalIndicatorPreference(AppComponent appComponent, Lifecycle lifecycle, GrandTotalIndicatorSetting grandTotalIndicatorSetting) {
        super(appComponent, lifecycle);
        this.host2 = appComponent;
        this.settingsStore = grandTotalIndicatorSetting;
    }

    @Override
    public final PreferenceDialogBase createDialog(String str) {
        // The key is fixed as GrandTotalIndicatorSetting whatever str is; both strings are read
        // from the main configuration each time a dialog is created.
        return ListDialogFragment.newInstance("GrandTotalIndicatorSetting", this.host2.getMainConfiguration().getString(R.string.preferences_title_grand_total_indicator), this.host2.getMainConfiguration().getString(R.string.preferences_dialog_description_grand_total_indicator), -1);
    }

    @Override
    public final DialogPreference createPreference(CalculatorMainActivity calculatorMainActivity, r_2 fragmentHost) {
        // DispatchingCallback gets this controller, the activity and selector 1, and is passed to
        // the factory with the store and fragment host.
        return PreferenceFactory.createGrandTotalPreference(calculatorMainActivity, this.settingsStore, fragmentHost, new DispatchingCallback(this, calculatorMainActivity, 1));
    }
}
