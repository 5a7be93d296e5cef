package mediation;

/** Chooses which ad network fills each ad request. */
public interface AdMediator extends purchase.PurchaseTracker {
}
