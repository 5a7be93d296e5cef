package subscription;

/** Records when the user last bought something. */
public interface LastPurchaseTime {

    void set(long timeMillis);
}
