/*
 * Wires the decimal-portion setting into the preferences screen: it builds the preference from the
 * decimal repository and, when asked, a list dialog titled with the floating title string. The
 * controller base receives the app component and lifecycle, and this class keeps its own reference
 * to the component to reach the main configuration.
 */
package app.dialogs;

import androidx.fragment.app.r_2;
import androidx.preference.DialogPreference;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.R;

import app.ads2.AppComponent;
import settings.decimal.DecimalSettingRepository;
import app.parts2.Lifecycle;
import app.settingsui.ListDialogFragment;
import app.settingsui.PreferenceDialogBase;
import app.settingsui.PreferenceFactory;

import historypanel.SwipeActionHandler;

import promotion.DialogPreferenceController;

public final class DecimalSettingPreference extends DialogPreferenceController implements SwipeActionHandler {
    public final AppComponent host3;
    public final DecimalSettingRepository settingsStore;

    public DecimalSettingPreference(AppComponent appComponent, DecimalSettingRepository decimalSettingRepository, Lifecycle lifecycle) {
        super(appComponent, lifecycle);
        this.host3 = appComponent;
        this.settingsStore = decimalSettingRepository;
    }

    @Override
    public final PreferenceDialogBase createDialog(String str) {
        // The dialog key is fixed as edittext_decimal, with an empty description and -1 as the
        // last argument, whatever key is passed in.
        return ListDialogFragment.newInstance("edittext_decimal", this.host3.getMainConfiguration().getString(R.string.title_floating), "", -1);
    }

    @Override
    public final DialogPreference createPreference(CalculatorMainActivity calculatorMainActivity, r_2 fragmentHost) {
        // The d_2 callback is built with selector 2, this controller and the activity, and handed
        // to the factory along with the repository and fragment host.
        return PreferenceFactory.createDecimalPortionPreference(calculatorMainActivity, this.settingsStore, fragmentHost, new androidx.fragment.app.d_2(2, this, calculatorMainActivity));
    }
}
