/*
 * Persists in-house banner state through a settings store whose keys are namespaced by the
 * "in-house" prefix. It records whether the cross-promo and subscription banners were shown, which
 * apps were promoted, and a rotating priority group counter. The no-argument constructor uses
 * DefaultSettingsStore, and another store can be passed in instead.
 */
package com.zenrolio.foundation.advertising.inhouse;

import settings.PrefixedSettingsStore;
import settings.SettingsStore;

import prefs.DefaultSettingsStore;

public class InHouseSettings {

    public static final String SETTINGS_PREFIX = "in-house";

    public static final String SETTING_CROSS_PROMO_BANNER_WAS_SHOWN = "cross_promo_banner_was_shown";
    public static final String SETTINGS_SUBSCRIBE_BANNER_WAS_SHOWN = "subscribe_banner_was_shown";
    public static final String SETTING_APP_WAS_PROMOTED_PREFIX = "app_promoted_";
    public static final String SETTING_INHOUSE_PRIORITY_GROUP = "inhouse_priority_group";

    private final SettingsStore settings;

    public InHouseSettings() {
        this(new DefaultSettingsStore());
    }

    public InHouseSettings(SettingsStore settingsStore) {
        this.settings = new PrefixedSettingsStore(settingsStore, SETTINGS_PREFIX);
    }

    public void clearAllAppWasPromoted() {
        for (CrossPromoBannerApp crossPromoBannerApp : CrossPromoBannerApp.values()) {
            // Per-app keys join the prefix with each app's package name, so this clears the flag
            // for every CrossPromoBannerApp value.
            settings.remove(SETTING_APP_WAS_PROMOTED_PREFIX + crossPromoBannerApp.zenrolioApp.packageName);
        }
    }

    public boolean getAppWasPromoted(CrossPromoBannerApp crossPromoBannerApp) {
        return settings.getBoolean(SETTING_APP_WAS_PROMOTED_PREFIX + crossPromoBannerApp.zenrolioApp.packageName, false);
    }

    public boolean getCrossPromoBannerWasShown() {
        return settings.getBoolean(SETTING_CROSS_PROMO_BANNER_WAS_SHOWN, false);
    }

    public InHouseAppPriority getInHouseBannerPriorityGroup() {
        // Maps the stored counter to a priority: 0 and 2 give High, 1 gives Medium and 3 gives
        // Low. Any other value also gives High, and an unset counter reads as 0, which also gives
        // High.
        int group = settings.getInt(0, SETTING_INHOUSE_PRIORITY_GROUP);
        if (group != 0) {
            if (group != 1) {
                if (group != 2) {
                    return group != 3 ? InHouseAppPriority.High : InHouseAppPriority.Low;
                }
                return InHouseAppPriority.High;
            }
            return InHouseAppPriority.Medium;
        }
        return InHouseAppPriority.High;
    }

    public boolean getSubscribeBannerWasShown() {
        return settings.getBoolean(SETTINGS_SUBSCRIBE_BANNER_WAS_SHOWN, false);
    }

    public void setAppWasPromoted(CrossPromoBannerApp crossPromoBannerApp) {
        settings.setBoolean(SETTING_APP_WAS_PROMOTED_PREFIX + crossPromoBannerApp.zenrolioApp.packageName, true);
    }

    public void setCrossPromoBannerWasShown(boolean z) {
        settings.setBoolean(SETTING_CROSS_PROMO_BANNER_WAS_SHOWN, z);
    }

    public void setSubscribeBannerWasShown(boolean z) {
        settings.setBoolean(SETTINGS_SUBSCRIBE_BANNER_WAS_SHOWN, z);
    }

    // Cycles through the four priority groups
    public void updatePriorityGroup() {
        // Reads with a default of 0 and wraps with modulo 4, so the stored value steps 0, 1, 2, 3,
        // 0. With the mapping above, the priorities go High, Medium, High, Low.
        int nextGroup = (settings.getInt(0, SETTING_INHOUSE_PRIORITY_GROUP) + 1) % 4;
        settings.setInt(nextGroup, SETTING_INHOUSE_PRIORITY_GROUP);
    }
}
