package subscription;

/** Records when the user bought a subscription. */
public interface PurchaseTimeStore {

    void setPurchaseTime(long timeMillis);
}
