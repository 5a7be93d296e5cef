package billing;

/**
 * Remembers which products the user owns.
 */
public interface PurchaseStorage {
    boolean isPurchased(InAppProduct product);

    void savePurchase(InAppProduct product);

    void removePurchase(InAppProduct product);
}
