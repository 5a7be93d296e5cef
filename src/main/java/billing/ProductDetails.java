package billing;

/**
 * The store listing of a product: its formatted price and price in micros.
 */
public final class ProductDetails {
    public final InAppProduct product;
    public final String price;
    public final long priceMicros;
    public final String currencyCode;

    public ProductDetails(InAppProduct product, String price, long priceMicros, String currencyCode) {
        this.product = product;
        this.price = price;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
    }

    public InAppProduct getProduct() {
        return product;
    }

    public String getPrice() {
        return price;
    }
}
