package purchases;

/** Keeps which products were bought; consuming one forgets its purchase. */
public interface InAppPurchaseStorage {

    void consume(InAppProduct product);
}
