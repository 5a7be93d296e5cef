/*
 * Keeps a one-time flag in the settings store recording that the subscription promotion was shown.
 * isActive returns true while the flag is unset, because the read defaults to false. reset writes
 * true, and after that isActive returns false; calling reset again leaves the flag true.
 */
package app.subscription;

import app.subscription4.SessionState;
import settings.SettingsStore;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPromotionSettings implements SessionState {
    public final SettingsStore applicationSettings;

    static {
        new Companion(null);
    }

    public SubscriptionPromotionSettings(SettingsStore applicationSettings) {
        Intrinsics.checkNotNullParameter(applicationSettings, "applicationSettings");
        this.applicationSettings = applicationSettings;
    }
    @Override
    public final void reset() {
        applicationSettings.setBoolean("subscription_promotion_displayed", true);
    }
    @Override
    public final boolean isActive() {
        return !applicationSettings.getBoolean("subscription_promotion_displayed", false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
