package purchase;

/** Tells a listener that the purchase state changed; it reads the new state from the service. */
public final class SubscriptionStateParcel {
}
