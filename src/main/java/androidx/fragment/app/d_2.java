package androidx.fragment.app;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;

import java.util.concurrent.Executor;

import app.analytics.AnalyticsEvents;
import app.calculator4.MainActivityController;
import app.dialogs.DecimalSettingPreference;
import app.settings3.SettingsActivity;
import app.settingsui.PreferenceFactory;
import app.tax.TaxRateRepository;
import logging.EventTracker;
import finance.TaxRate;
import widgets.TutorialNavigator;
import callbacks.Callback;

/**
 * One class for several small preference and fetch callbacks; kind picks the job and how b and c
 * are cast.
 */
public final class d_2 implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, Callback {
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (this.a) {
            // Decimal portion chosen from the main screen's dialog: saved, shown as the summary and on
            // the display's indicator.
            case 2: {
                DecimalSettingPreference controller = (DecimalSettingPreference) this.b;
                CalculatorMainActivity activity = (CalculatorMainActivity) this.c;
                PreferenceFactory.onDecimalPortionChanged(activity, controller.settingsStore, (ListPreference) preference, newValue);
                MainActivityController screenHost = activity.screenHost;
                if (screenHost != null && screenHost.adPresenter != null) {
                    screenHost.adPresenter.calculatorView.onBackPressed();
                }
                return true;
            }
            // Tax rate entered on the settings screen: saved, shown as the summary and reported
            // back to the activity's result.
            case 3: {
                SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) this.b;
                // The tax rate dialog hands over the number typed in.
                TaxRate taxRate = new TaxRate(((numbers.DecimalNumber) newValue).value);
                ((TaxRateRepository) this.c).setTaxRate(taxRate);
                PreferenceFactory.updateTaxRateSummary(preference, taxRate);
                SettingsActivity activity = (SettingsActivity) fragment.getActivity();
                if (activity != null) {
                    activity.taxRateChanged = true;
                }
                return true;
            }
            default:
                throw new IllegalStateException("Kind " + this.a + " is not a change listener");
        }
    }

    /** Kind 4: the "add widget" row opens the widget tutorial in the settings screen's theme. */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) this.b;
        CalculatorApplicationDelegateBase base = (CalculatorApplicationDelegateBase) this.c;
        EventTracker.dispatch(AnalyticsEvents.settingsWidgetClick);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            base.container.resolve(TutorialNavigator.class).launch(activity, activity.getIntent().getStringExtra("EXTRA_THEME"));
        }
        return true;
    }

    /** Kind 5: the fetch timed out; the wrapped listener, if any, hears it on the callback executor. */
    @Override
    public final void call() {
        final Callback listener = (Callback) this.c;
        if (listener != null) {
            ((Executor) this.b).execute(listener::call);
        }
    }
}
