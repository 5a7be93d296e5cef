package purchase;

/** Something that happened in the purchase flow, named for logging. */
public final class SubscriptionEvent {

    public final String name;

    public SubscriptionEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
