package billing;

/**
 * A product sold in the app store, known by its SKU.
 */
public interface InAppProduct {
    String getSku();
}
