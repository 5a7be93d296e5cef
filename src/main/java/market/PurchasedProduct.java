package market;

/** A product the user has just bought. */
public final class PurchasedProduct {

    private final String sku;

    public PurchasedProduct(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
