/*
 * Supplies the subscription Promotions model.
 */
package app.subscription3;

import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotions;

public interface PromotionsProvider {
    Promotions getPromotions();
}
