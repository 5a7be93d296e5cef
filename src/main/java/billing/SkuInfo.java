package billing;

/**
 * The store listing of a product: formatted price, price in micros and free trial days.
 */
public class SkuInfo {
    public final String productId;
    public final String price;
    public final long priceMicros;
    public final int trialDays;

    public SkuInfo(String productId, String price, long priceMicros, int trialDays) {
        this.productId = productId;
        this.price = price;
        this.priceMicros = priceMicros;
        this.trialDays = trialDays;
    }
}
