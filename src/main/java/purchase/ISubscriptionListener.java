package purchase;

import java.util.List;

/** Told about the subscription state, its events and the products on sale. */
public interface ISubscriptionListener {

    void updateSubscription(SubscriptionStateParcel state);

    void handleEvent(SubscriptionEvent event);

    void restorePurchaseFinished();

    void restorePurchaseStarted();

    void updateProducts(List<ProductParcel> products);
}
