package refreshers;

/** Reloads the purchase state. */
public interface PurchaseRefresher {

    void refresh();
}
