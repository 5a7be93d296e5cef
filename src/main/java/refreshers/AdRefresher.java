package refreshers;

/** Reloads the ads after the purchase state changed. */
public interface AdRefresher {

    void refresh();
}
