package purchases;

/** A product sold in the app, known to the store by its sku. */
public interface InAppProduct {

    String getSku();
}
