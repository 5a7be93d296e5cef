package promotion;

import androidx.fragment.app.r_2;
import androidx.preference.DialogPreference;

import app.ads2.AppComponent;
import app.parts2.Lifecycle;
import app.parts2.LayoutPart;
import app.settingsui.DialogClickListener;
import app.settingsui.PreferenceDialogBase;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

import historypanel.ActionHandler;

/**
 * Shows one preference dialog per action. Both the duplicate check and show() use the same
 * fragment tag.
 */
public abstract class DialogPreferenceController implements ActionHandler, pro.ProState {
    public final DialogClickListener dismissListener;
    public final AppComponent host;
    public final Lifecycle lifecycle;
    public final r_2 preferenceListener;

    public abstract PreferenceDialogBase createDialog(String str);

    public abstract DialogPreference createPreference(CalculatorMainActivity calculatorMainActivity, r_2 listener);

    public DialogPreferenceController(AppComponent appComponent, Lifecycle lifecycle) {
        // Both listeners are created once and reused by every dialog this controller opens.
        this.dismissListener = new DialogClickListener(this, 1);
        this.preferenceListener = new r_2(this, 6);
        this.host = appComponent;
        this.lifecycle = lifecycle;
    }

    @Override // historypanel.ActionHandler
    public final void handleAction(String str) {
        CalculatorMainActivity mainConfiguration = this.host.getMainConfiguration();
        // Does nothing without a fragment manager, or while a dialog with this tag is already
        // shown, so repeated taps never stack dialogs.
        if (mainConfiguration.getSupportFragmentManager() == null || mainConfiguration.getSupportFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") != null) {
            return;
        }
        PreferenceDialogBase dialog = createDialog(str);
        // The preference and click listener are attached before show().
        dialog.preference = createPreference(mainConfiguration, this.preferenceListener);
        dialog.clickListener = this.dismissListener;
        dialog.show(mainConfiguration.getSupportFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG");
    }

    @Override
    public final void onPartChanged(LayoutPart layoutPart) {
    }
}
