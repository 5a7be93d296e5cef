package purchase;

/** A product on sale: its id and formatted price. */
public final class ProductParcel {

    public final String productId;
    public final String price;

    public ProductParcel(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }
}
