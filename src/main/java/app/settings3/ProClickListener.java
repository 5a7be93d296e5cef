/*
 * Handles taps on two Pro-related preferences, chosen by type. For type 0, a Pro user gets the
 * preference's dialog and a logged TaxRateDialogOpen event, while other users are sent to the
 * subscription store with "proSetting". Any other type shows the dialog and also calls the store
 * with "settingBanner".
 */
package app.settings3;

import androidx.preference.Preference;

import app.analytics.AnalyticsEvents;
import app.platform2.PlatformSpecific;
import app.subscription4.SubscriptionStore;

public final class ProClickListener implements Preference.OnPreferenceClickListener {
    // 0: tax rate setting, otherwise: settings banner
    public final int type;
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final SubscriptionStore proLauncher;

    public ProClickListener(SettingsActivity.SettingsFragment settingsFragment, SubscriptionStore subscriptionStore, int type) {
        this.type = type;
        this.settingsFragment = settingsFragment;
        this.proLauncher = subscriptionStore;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int type = this.type;
        boolean result = true;
        SubscriptionStore subscriptionStore = this.proLauncher;
        SettingsActivity.SettingsFragment settingsFragment = this.settingsFragment;
        switch (type) {
            case 0:
                if (settingsFragment.proStatus.isPro()) {
                    PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.createTaxRateDialogOpen("setting"));
                    settingsFragment.onDisplayPreferenceDialog(preference);
                    // Returning false marks the click as not consumed, so androidx continues its
                    // own click handling. The non-Pro path and the banner path return true.
                    result = false;
                } else {
                    subscriptionStore.matches(settingsFragment.requireActivity(), "proSetting");
                }
                return result;
            default:
                settingsFragment.onDisplayPreferenceDialog(preference);
                subscriptionStore.matches(settingsFragment.requireActivity(), "settingBanner");
                return true;
        }
    }
}
