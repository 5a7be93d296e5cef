package billing;

/**
 * Buys products and tells which are owned.
 */
public interface InAppPurchaseManager {
    boolean isPurchased(InAppProduct product);

    void purchase(Object activity, InAppProduct product);

    void onActivityResult(int requestCode, int resultCode, Object data);
}
