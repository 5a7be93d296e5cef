/*
 * Bundles unrelated callbacks behind three untyped fields, and each interface method casts them to
 * the types its caller supplied. The main logic handles a decimal-separator preference change. It
 * stores the new separator, refreshes the list's summary, logs the choice, rewrites the shared
 * calculator's decimal symbol and flags the activity. The remote-config failure path logs the
 * error and forwards it only while the fetch is still open, and the remaining methods forward the
 * fields to static helpers.
 */
package app.settings3;

import android.content.Context;

import androidx.activity.t_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.zenrolio.foundation.android.debug.DebugItem;
import com.zenrolio.foundation.android.debug.DebugMenuFragment;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.text.DecimalFormatSymbols;
import java.util.concurrent.Executor;

import analytics.Event;
import analytics.EventParam;
import analytics.UsageLogger;

import app.calculator2.CalculatorConfig;
import app.calculator3.LocaleNumberFormat;
import app.format.DecimalSeparatorSetting;
import app.remoteconfig2.FetchRequest;
import app.remoteconfig2.ResultCallback;
import app.settingsui.PreferenceFactory;
import app.tax.TaxRateRepository;

import callbacks.CompletionCallback;

import config.remote.FirebaseRemoteConfigClient;

import logging.Logger;

import logging.EventTracker;

import separator.PlanIndex;

import kotlin.jvm.internal.Intrinsics;

public final class MiscSettingsHandler implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, CompletionCallback, OnFailureListener, SynchronizationGuard.CriticalSection, Continuation {
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public MiscSettingsHandler(Object receiver, Object firstArg, Object secondArg) {
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Clears all pending work on the ResultCallback's main handler first. It then runs, on the
     * stored Executor, a runnable built from the CompletionCallback in secondArg.
     */
    @Override
    public final void notifyOnExecutor() {
        ((ResultCallback) this.receiver).mainHandler.removeCallbacksAndMessages(null);
        ((Executor) this.firstArg).execute(new t_2((CompletionCallback) this.secondArg, 13));
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsActivity.SettingsFragment settingsFragment = (SettingsActivity.SettingsFragment) this.receiver;
        Context context = (Context) this.firstArg;
        TaxRateRepository taxRateRepository = (TaxRateRepository) this.secondArg;
        DecimalSeparatorSetting decimalSeparatorSetting = settingsFragment.numberFormatStore;
        ListPreference listPreference = (ListPreference) preference;
        String value = (String) newValue;
        // newValue must be a numeric string, because anything else makes parseInt throw
        // NumberFormatException. The parsed number indexes the array from the datastore helper, so
        // a value outside its bounds throws ArrayIndexOutOfBoundsException.
        int parsedValue = Integer.parseInt(value);
        int separator = androidx.datastore.preferences.protobuf.t_2.e(2)[parsedValue];
        decimalSeparatorSetting.setSeparator(separator);
        // Matches the raw string against "0" and "1". For value "1" the index is 1, so the summary
        // shows the second entry of decimalSeparatorEntries and the list selects item 1. An index
        // of -1 leaves the summary and selection unchanged.
        int indexOfString = PreferenceFactory.indexOfString(value, new String[]{String.valueOf(0), String.valueOf(1)});
        if (indexOfString != -1) {
            listPreference.setSummary(PreferenceFactory.decimalSeparatorEntries(context)[indexOfString]);
            listPreference.setValueIndex(indexOfString);
        }
        EventParam[] params = new EventParam[1];
        String separatorName = PlanIndex.getName(separator);
        params[0] = new EventParam<>(separatorName, "DecimalSeparator");
        EventTracker.dispatch(new Event("SettingsChangeDecimalSeparator", params));
        // The calculator from CalculatorConfig is cast to LocaleNumberFormat. Its current symbols
        // are read, given the new decimal separator character, and applied back.
        LocaleNumberFormat localeNumberFormat = (LocaleNumberFormat) CalculatorConfig.getCalculator();
        DecimalFormatSymbols decimalFormatSymbols = localeNumberFormat.integerFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(PlanIndex.getChar(separator));
        localeNumberFormat.applySymbols(decimalFormatSymbols);
        // The tax rate summary is rebuilt from the repository's stored rate. This step is skipped
        // when the fragment has no preference with the key "TaxRateSetting".
        Preference taxRatePreference = settingsFragment.findPreference("TaxRateSetting");
        if (taxRatePreference != null) {
            PreferenceFactory.updateTaxRateSummary(taxRatePreference, taxRateRepository.getTaxRate());
        }
        SettingsActivity settingsActivity = (SettingsActivity) settingsFragment.getActivity();
        if (settingsActivity != null) {
            settingsActivity.decimalSeparatorChanged = true;
        }
        return true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return DebugMenuFragment.onTextPreferenceClick((DebugItem.TextItem) this.receiver, (DebugMenuFragment) this.firstArg, (Preference) this.secondArg, preference);
    }

    /**
     * Runs as the body of a SynchronizationGuard critical section and returns the DefaultScheduler
     * helper's result unchanged.
     */
    @Override
    public final Object execute() {
        return DefaultScheduler.b((DefaultScheduler) this.receiver, (TransportContext) this.firstArg, (EventInternal) this.secondArg);
    }

    /**
     * The null checks throw before anything is logged. The error is then always logged, but it
     * reaches the FetchRequest's DeferredCallbackHandler only while the FirebaseRemoteConfigClient
     * has not completed. A failure that arrives after completion is logged but not delivered.
     */
    @Override
    public final void onFailure(Exception e3) {
        UsageLogger usageLogger = (UsageLogger) this.receiver;
        ResultCallback resultCallback = (FirebaseRemoteConfigClient) this.firstArg;
        FetchRequest fetchRequest = (FetchRequest) this.secondArg;
        Logger logger = FirebaseRemoteConfigClient.logger;
        Intrinsics.checkNotNullParameter(resultCallback, "this$0");
        Intrinsics.checkNotNullParameter(fetchRequest, "$configuration");
        Intrinsics.checkNotNullParameter(e3, "e");
        usageLogger.logError("Failed to get Firebase config (task)", e3);
        if (!resultCallback.completed) {
            ((DeferredCallbackHandler) fetchRequest.onFailureListener).notifyFailure(e3);
        }
    }

    /**
     * Works as a Task continuation and returns the ConfigRealtimeHttpClient helper's result, built
     * from both stored tasks and the completed one.
     */
    @Override
    public final Object then(Task task) {
        return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.receiver, (Task) this.firstArg, (Task) this.secondArg, task);
    }
}
