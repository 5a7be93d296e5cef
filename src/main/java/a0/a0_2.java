package a0;

import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductWithDiscount;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Products;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;

import billing.BillingProduct;
import helpers.Helpers;
import ui.subscription2.PlanType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Merged static helpers: a spring over a held value (I1), a range check (s), the paywall's plan lookups (F0, w0,
 * x0, z0) and its purchase event (C).
 */
public final class a0_2 {
    private a0_2() {
    }

    /** springAnimationOf(setter, getter): a spring over a value that the two functions hold. */
    public static SpringAnimation I1(final Function1 setter, final Function0 getter) {
        return new SpringAnimation(new FloatValueHolder() {
            @Override
            public float getValue() {
                return ((Number) getter.invoke()).floatValue();
            }

            @Override
            public void setValue(float value) {
                setter.invoke(value);
            }
        });
    }

    /** Checks that value lies in [lower, upper]; the message names the value. */
    public static int s(int value, int lower, String valueName, int upper) {
        if (value < lower) {
            throw new IllegalArgumentException(valueName + " is out of range of [" + lower + ", " + upper + "] (too low)");
        }
        if (value > upper) {
            throw new IllegalArgumentException(valueName + " is out of range of [" + lower + ", " + upper + "] (too high)");
        }
        return value;
    }

    /** The id (sku) a product is reported under. */
    public static String F0(BillingProduct product) {
        return product.getId();
    }

    /** The products of one plan (see Helpers.findDiscount). */
    public static ProductWithDiscount w0(Products products, PlanType plan) {
        return Helpers.findDiscount(products, plan);
    }

    /** Every product of the three plans, each plan's regular product followed by its discounted one if any. */
    public static ArrayList<Product> x0(Products products) {
        ArrayList<Product> result = new ArrayList<>();
        for (PlanType plan : PlanType.values()) {
            ProductWithDiscount planProducts = products.getProduct(plan);
            result.add(planProducts.getRegularProduct());
            if (planProducts.getDiscountedProduct() != null) {
                result.add(planProducts.getDiscountedProduct());
            }
        }
        return result;
    }

    /** The promotion of one plan (see Helpers.findPromotion). */
    public static Promotion z0(SubscriptionType2 type, PlanType plan) {
        return Helpers.findPromotion(type, plan);
    }

    /**
     * The event of a purchase made on the subscription screen (the purchase screen's is PurchaseComplete): the
     * product, placement, screen type and the badge the bought plan was shown with.
     */
    public static analytics.RedistributionEvent C(String productId, String placement, String type, Promotion promotion) {
        String badge = promotion instanceof Promotion.Discount ? "discount" : promotion instanceof Promotion.Popular
                ? "popular" : promotion instanceof Promotion.BestOffer ? "best_offer" : "none";
        return new analytics.RedistributionEvent("SubscriptionComplete", new analytics.EventParam<>(productId, "product"),
                new analytics.EventParam<>(placement, "placement"), new analytics.EventParam<>(type, "type"),
                new analytics.EventParam<>(badge, "promotion"));
    }
}
