package helpers;

import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductWithDiscount;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Products;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotions;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2;

import app.subscription3.PromotionsProvider;
import ui.subscription2.PlanType;

/**
 * Lookups of a paywall plan's products and promotion.
 */
public final class Helpers {
    private Helpers() {
    }

    /** The products (regular and discounted) of the plan. */
    public static ProductWithDiscount findDiscount(Products products, PlanType plan) {
        return products.getProduct(plan);
    }

    /** The promotion of the plan; null when the paywall type has no promotions or the plan has none. */
    public static Promotion findPromotion(SubscriptionType2 type, PlanType plan) {
        if (!(type instanceof PromotionsProvider)) {
            return null;
        }
        Promotions promotions = ((PromotionsProvider) type).getPromotions();
        switch (plan) {
            case FIRST:
                return promotions.first;
            case SECOND:
                return promotions.second;
            default:
                return promotions.third;
        }
    }
}
