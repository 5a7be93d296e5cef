package playbilling;

/** The parameters of a purchases query: the product type ("inapp" or "subs") asked for. */
public final class PurchasesQueryParams {
    public final String productType;

    public PurchasesQueryParams(Builder builder) {
        if (builder.productType == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        this.productType = builder.productType;
    }

    public static final class Builder {
        public String productType;
    }
}
