/*
 * Gates a Pro-only switch and a Pro-only dialog preference on the fragment's proStatus. For a Pro
 * user, a change enables the Pro buttons, logs the toggle, sets the grand-total and tax-rate
 * preferences to match and flags the activity. A click from a Pro user opens the dialog. For other
 * users, both paths call the subscription store with "proSetting" instead.
 */
package app.settings3;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import analytics.Event;
import analytics.EventParam;
import analytics.UsageLogger;

import app.analytics.AnalyticsEvents;
import app.platform2.PlatformSpecific;
import app.subscription4.SubscriptionStore;

import logging.EventTracker;

public final class ProSettingListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final SubscriptionStore proLauncher;

    public ProSettingListener(SettingsActivity.SettingsFragment settingsFragment, SubscriptionStore subscriptionStore) {
        this.settingsFragment = settingsFragment;
        this.proLauncher = subscriptionStore;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsActivity.SettingsFragment settingsFragment = this.settingsFragment;
        boolean isPro = settingsFragment.proStatus.isPro();
        String action = isPro ? "change" : "openPro";
        UsageLogger usageLogger = PlatformSpecific.getInstance().getLogger();
        // The keyboard event is logged on every change attempt, whether the user is Pro or not.
        // Its action is "change" for Pro users and "openPro" otherwise.
        usageLogger.trackEvent(new Event("SettingsChangeProKeyboard", new EventParam<>(action, "action")));
        if (isPro) {
            settingsFragment.proButtons.activate();
            // newValue is expected to be a Boolean, and setEnabled unboxes it. True enables both
            // dependent preferences and false disables both.
            Boolean isEnabled = (Boolean) newValue;
            EventTracker.dispatch(AnalyticsEvents.createToggleEvent("SettingsChangeProButtons", isEnabled));
            Preference grandTotalPreference = settingsFragment.findPreference("GrandTotalIndicatorSetting");
            if (grandTotalPreference != null) {
                grandTotalPreference.setEnabled(isEnabled);
            }
            Preference taxRatePreference = settingsFragment.findPreference("TaxRateSetting");
            if (taxRatePreference != null) {
                taxRatePreference.setEnabled(isEnabled);
            }
            SettingsActivity activity = (SettingsActivity) settingsFragment.getActivity();
            if (activity != null) {
                activity.proButtonsChanged = true;
            }
        } else {
            FragmentActivity activity = settingsFragment.requireActivity();
            this.proLauncher.matches(activity, "proSetting");
        }
        // Returning isPro rejects the change for non-Pro users, so the switch keeps its stored
        // value while the subscription flow opens.
        return isPro;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment settingsFragment = this.settingsFragment;
        boolean isPro = settingsFragment.proStatus.isPro();
        boolean result = true;
        if (isPro) {
            UsageLogger usageLogger = PlatformSpecific.getInstance().getLogger();
            usageLogger.trackEvent(new Event("GTIndicatorDialogOpen", new EventParam<>("setting", "placement")));
            settingsFragment.onDisplayPreferenceDialog(preference);
            // Returning false leaves the click to androidx's default handling after the dialog
            // call. The non-Pro path returns true.
            result = false;
        } else {
            FragmentActivity activity = settingsFragment.requireActivity();
            this.proLauncher.matches(activity, "proSetting");
        }
        return result;
    }
}
