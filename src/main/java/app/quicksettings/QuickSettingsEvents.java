/*
 * Defines the quick-settings analytics events as shared constants created when the class loads.
 * Each event name is its action prefixed with QuickSettings, so Add becomes QuickSettingsAdd.
 */
package app.quicksettings;

import analytics.RedistributionEvent;

public final class QuickSettingsEvents {

    public static final class QuickSettingsEvent extends RedistributionEvent {
        public QuickSettingsEvent(String str) {
            super("QuickSettings".concat(str));
        }
    }

    public static final QuickSettingsEvent Add = new QuickSettingsEvent("Add");

    public static final QuickSettingsEvent Remove = new QuickSettingsEvent("Remove");

    public static final QuickSettingsEvent Click = new QuickSettingsEvent("Click");

    public static final QuickSettingsEvent ToggleOn = new QuickSettingsEvent("ToggleOn");

    public static final QuickSettingsEvent ToggleOff = new QuickSettingsEvent("ToggleOff");
}
