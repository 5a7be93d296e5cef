package purchase;

/** Tracks purchases for analytics. */
public interface PurchaseTracker {
}
