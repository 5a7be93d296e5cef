package market;

/** A product on sale as the store describes it: its id and formatted price. */
public final class ProductInfo {

    private final String sku;
    private final String price;

    public ProductInfo(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
