package app.billing;

/**
 * The settings store that subscription times are kept in (see SubscriptionTimes).
 */
public final class SubscriptionStorage extends settings.SettingsStore {
    public SubscriptionStorage() {
    }
}
