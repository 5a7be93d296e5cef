/*
 * Supplies the SubscriptionConfig model.
 */
package app.subscription3;

import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;

public interface SubscriptionConfigProvider {
    SubscriptionConfig getSubscriptionConfig();
}
