package billing;

/**
 * A product as the store lists it: its id and formatted price.
 */
public final class ProductInfo {
    public final String productId;
    public final String price;

    public ProductInfo(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }
}
