package app.purchasestorage;

/**
 * The settings store that the purchased flags of the products are kept in (see
 * PurchaseStateStore).
 */
public final class PurchaseStorage extends settings.SettingsStore {
    public PurchaseStorage() {
    }
}
