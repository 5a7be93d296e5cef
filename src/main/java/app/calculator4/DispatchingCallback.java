/*
 * Packs several unrelated callbacks into one class. kind picks the behaviour, and target and
 * argument carry the objects that behaviour works on. As a preference-change listener it handles
 * kinds 1 to 4 and treats any other kind as a debug switch. As a synchronization critical section
 * it forwards kinds 6, 7 and a default to Uploader helpers. As a task continuation it forwards
 * kind 9 and a default to the remote-config handlers. Each interface method reads only kind, so a
 * kind meant for one interface falls into another method's default branch if called through it.
 */
package app.calculator4;

import android.content.Context;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.analytics.AnalyticsEvents;
import app.calculator2.CalculatorConfig;
import app.calculator3.LocaleNumberFormat;
import app.dialogs.GrandTotalIndicatorPreference;
import app.dialogs.TaxRatePreference;
import app.display2.KeepScreenOnPolicy;
import finance.TaxRate;
import app.settings3.SettingsActivity;
import app.settingsui.PreferenceFactory;
import app.tax.TaxRateRepository;
import app.util.Strings;
import callbacks.HelpCallback;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.foundation.android.debug.DebugItem;
import com.zenrolio.foundation.android.debug.DebugMenuFragment;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import logging.EventTracker;
import number.format.ThousandsSeparatorSetting;
import analytics.Event;
import analytics.EventParam;
import promotion.DialogPreferenceController;

import java.io.Serializable;
import java.text.DecimalFormatSymbols;
import java.util.Map;

public final class DispatchingCallback implements HelpCallback, Preference.OnPreferenceChangeListener, SynchronizationGuard.CriticalSection, Continuation {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Stores p as argument and activity as target. The preference branches for kinds 1 and 2 read
     * the main activity from target.
     */
    public DispatchingCallback(DialogPreferenceController p, CalculatorMainActivity activity, int kind) {
        this.kind = kind;
        this.argument = p;
        this.target = activity;
    }

    public DispatchingCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object newValue) {
        switch (this.kind) {
            // Kind 4 handles the thousands-separator list. newValue is the chosen entry index as a
            // string, and it indexes the table from t_2.e(5) to get the value stored in the
            // settings. An out-of-range index throws ArrayIndexOutOfBoundsException.
            case 4:
                SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) this.target;
                Context context = (Context) this.argument;
                ThousandsSeparatorSetting thousandsSeparatorStore = fragment.thousandsStore;
                ListPreference preference = (ListPreference) p;
                // parseInt throws NumberFormatException if newValue is not a decimal string.
                int separatorIndex = Integer.parseInt((String) newValue);
                int separator = androidx.datastore.preferences.protobuf.t_2.e(5)[separatorIndex];
                thousandsSeparatorStore.setSeparatorIndex(separator);
                // Finds the position of newValue among "0" to "4". For example "2" gives 2. Any
                // other string gives -1 and leaves the summary and selected entry untouched.
                int groupIndex = PreferenceFactory.indexOfString(
                        (String) newValue, new String[]{String.valueOf(0), String.valueOf(1), String.valueOf(2), String.valueOf(3), String.valueOf(4)});
                if (groupIndex != -1) {
                    CharSequence[] thousandsSeparatorEntries = PreferenceFactory.thousandsSeparatorEntries(context);
                    preference.setSummary(thousandsSeparatorEntries[groupIndex]);
                    preference.setValueIndex(groupIndex);
                }
                Event event = AnalyticsEvents.historyClear;
                // The event records the separator's name under the "ThousandsSeparator" parameter.
                EventParam<String> eventParam = new EventParam<>(Strings.separatorName(separator), "ThousandsSeparator");
                EventTracker.dispatch(new Event("SettingsChangeThousandsSeparator", eventParam));
                // The shared calculator format must be a LocaleNumberFormat for this cast. Its
                // symbols are edited and then passed back through applySymbols, so the new
                // grouping character reaches the format in use.
                LocaleNumberFormat numberFormat = (LocaleNumberFormat) CalculatorConfig.getCalculator();
                DecimalFormatSymbols symbols = numberFormat.integerFormat.getDecimalFormatSymbols();
                symbols.setGroupingSeparator(Strings.separatorChar(separator));
                numberFormat.applySymbols(symbols);
                // getActivity returns null when the fragment is not attached, so the flag is set
                // only while it is attached.
                SettingsActivity settingsActivity = (SettingsActivity) fragment.getActivity();
                if (settingsActivity != null) {
                    settingsActivity.thousandsSeparatorChanged = true;
                }
                // Returning true lets the preference keep newValue.
                return true;
            // Kind 3 handles the keep-screen-on switch. The policy is toggled rather than set from
            // newValue, so each change flips the current state. newValue only feeds the analytics
            // event.
            case 3:
                SettingsActivity.SettingsFragment settingsFragment = (SettingsActivity.SettingsFragment) this.target;
                KeepScreenOnPolicy keepScreenOnPolicy = (KeepScreenOnPolicy) this.argument;
                keepScreenOnPolicy.toggleKeepScreenOn();
                Event event1 = AnalyticsEvents.createToggleEvent("SettingsChangeKeepScreenOn", (Boolean)newValue);
                EventTracker.dispatch(event1);
                SettingsActivity activity = (SettingsActivity)settingsFragment.getActivity();
                if (activity != null) {
                    activity.keepScreenOnChanged = true;
                }
                return true;
            case 2:
                TaxRatePreference taxRatePreference = (TaxRatePreference) this.argument;
                TaxRateRepository taxRateRepository = taxRatePreference.dialogFactory;
                CalculatorMainActivity calculatorMainActivity = (CalculatorMainActivity) this.target;
                // The dialog's value is wrapped in a TaxRate, saved, and shown in the summary. The
                // calculator view then reloads it.
                TaxRate taxRate = new TaxRate(((numbers.BigNumber) newValue).value); // the dialog hands a numbers.DecimalNumber
                taxRateRepository.setTaxRate(taxRate);
                PreferenceFactory.updateTaxRateSummary(p, taxRate);
                // The activity, its screen host and the presenter may each be absent. In that case
                // the view is not refreshed, but the rate is still saved.
                if (calculatorMainActivity != null) {
                    MainActivityController screenHost = calculatorMainActivity.screenHost;
                    if (screenHost != null && screenHost.adPresenter != null) {
                        screenHost.adPresenter.calculatorView.loadTaxRate();
                    }
                }
                return true;
            case 1:
                GrandTotalIndicatorPreference tag = (GrandTotalIndicatorPreference) this.argument;
                CalculatorMainActivity calculatorMainActivity1 = (CalculatorMainActivity) this.target;
                // Kind 1 handles the grand-total indicator. The shared helper applies newValue to
                // the settings store and the list preference before the view reloads.
                PreferenceFactory.onGrandTotalIndicatorChanged(calculatorMainActivity1,
                                                               tag.settingsStore,
                                                               (ListPreference)p,
                                                               newValue);
                // This branch requires a non-null target, since it reads screenHost without a
                // check.
                MainActivityController screenHost = calculatorMainActivity1.screenHost;
                if (screenHost != null && screenHost.adPresenter != null) {
                    screenHost.adPresenter.calculatorView.loadGrandTotalIndicator();
                }
                return true;
            default:
                DebugItem.SwitchItem item = (DebugItem.SwitchItem) this.target;
                DebugMenuFragment toggleHandler =  (DebugMenuFragment) this.argument;
                // Any other kind is treated as a debug-menu switch, and its return value decides
                // whether the change is kept.
                return DebugMenuFragment.onSwitchPreferenceChange(item, toggleHandler, p, newValue);
        }
    }

    @Override
    public Object execute() {
        // The cast happens before the switch, so every kind passed to execute needs an Uploader
        // target.
        Uploader uploader = (Uploader) this.target;
        // Kind 6 expects a TransportContext in argument, kind 7 an Iterable, and any other kind a
        // Map. Each forwards to a static Uploader helper together with the uploader.
        switch (kind) {
            case 6:
                return Uploader.d(uploader, (TransportContext) this.argument);
            case 7:
                return Uploader.g(uploader, (Iterable) this.argument);
            default:
                return Uploader.c(uploader, (Map) this.argument);
        }
    }

    @Override
    public Object then(Task p1) {
        // Kind 9 forwards the fetch handler, its parameter map and the finished task p1. Any other
        // kind forwards the realtime client, the task held in argument and p1.
        switch (this.kind) {
            case 9:
                ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.target;
                Map<String, String> params = (Map<String, String>) this.argument;
                return ConfigFetchHandler.e(fetchHandler, params, p1);
            default:
                ConfigRealtimeHttpClient httpClient = (ConfigRealtimeHttpClient) this.target;
                Task task = (Task) this.argument;
                return ConfigRealtimeHttpClient.a(httpClient, task, p1);
        }
    }
}
