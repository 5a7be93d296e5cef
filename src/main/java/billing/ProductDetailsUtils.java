/*
 * Reads a price from billing ProductDetails for a ProductDescriptor, either as a micros amount or
 * as formatted text. Both methods follow the same path. A one-time product returns the value from
 * its one-time offer. A subscription looks only at its first offer and returns the value of the
 * first pricing phase whose billing period equals the ISO 8601 period of the descriptor's
 * subscription subtype. A missing offer, phase list or matching phase gives null.
 */
package billing;

import com.android.billingclient.api.ProductDetails;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import products.ProductDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsUtils {

    /**
     * Only product is null-checked; productDetails is dereferenced directly.
     */
    public static final Long getPriceAmountMicros(ProductDetails productDetails, ProductDescriptor product) {
        Intrinsics.checkNotNullParameter(product, "product");
        String productType = productDetails.d;
        // For productType "inapp" the result comes from the one-time offer, or is null if there is
        // none, whatever the descriptor's type.
        if (Intrinsics.areEqual(productType, "inapp")) {
            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
            return oneTimePurchaseOfferDetails != null ? (Long) oneTimePurchaseOfferDetails.b : null;
        }

        // Any type other than "inapp" must be "subs" with a Product.Subscription descriptor;
        // otherwise IllegalStateException is thrown.
        if (!Intrinsics.areEqual(productType, "subs") || !(product instanceof Product.Subscription))
            throw new IllegalStateException("Unknown product type".toString());
        Product.Subscription value = (Product.Subscription) product;
        ArrayList<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.h;
        ProductDetails.SubscriptionOfferDetails firstOffer;
        ProductDetails.PricingPhases pricingPhases;
        List<ProductDetails.PricingPhase> pricingPhaseList;
        // Only the offer at index 0 is considered; getOrNull turns an empty offer list into null
        // instead of an index exception.
        if (subscriptionOfferDetails != null
                && (firstOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.getOrNull(subscriptionOfferDetails, 0)) != null
                && (pricingPhases = firstOffer.b) != null) {
            pricingPhaseList = pricingPhases.a;
        } else {
            pricingPhaseList = null;
        }

        if (pricingPhaseList != null) {
            Iterator<ProductDetails.PricingPhase> iterator = pricingPhaseList.iterator();
            do {
                if (iterator.hasNext()) {
                    ProductDetails.PricingPhase pricingPhase = iterator.next();
                    String billingPeriod = pricingPhase.d;
                    String subscriptionSkuType;
                    // Maps the subtype to its period: Weekly P1W, Monthly P1M, Trimonthly P3M,
                    // Semiannual P6M, Annual P1Y. Any other subtype throws
                    // NoWhenBranchMatchedException, but only once a phase exists to compare.
                    if (value instanceof Product.Subscription.Weekly) {
                        subscriptionSkuType = "P1W";
                    } else if (value instanceof Product.Subscription.Monthly) {
                        subscriptionSkuType = "P1M";
                    } else if (value instanceof Product.Subscription.Trimonthly) {
                        subscriptionSkuType = "P3M";
                    } else if (value instanceof Product.Subscription.Semiannual) {
                        subscriptionSkuType = "P6M";
                    } else if (value instanceof Product.Subscription.Annual) {
                        subscriptionSkuType = "P1Y";
                    } else
                        throw new NoWhenBranchMatchedException();
                    // Example: a Monthly descriptor with phases P1W then P1M skips the first phase
                    // and returns the second phase's value; with only P1Y phases the loop ends and
                    // null is returned.
                    boolean a = Intrinsics.areEqual(billingPeriod, subscriptionSkuType);
                    if (a)
                        return (Long) pricingPhase.b;
                    continue;
                }
                // Reached when the phases run out without a period match.
                return (Long) null;
            } while (true);
        }
        return (Long) null;
    }

    /**
     * Same selection as getPriceAmountMicros, but returns the String value of the matched offer or
     * phase instead of the Long one.
     */
    public static final String getFormattedPrice(ProductDetails productDetails, ProductDescriptor product) {
        Intrinsics.checkNotNullParameter(product, "product");
        String productType = productDetails.d;
        if (Intrinsics.areEqual(productType, "inapp")) {
            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
            return oneTimePurchaseOfferDetails != null ? (String) oneTimePurchaseOfferDetails.c : null;
        }

        if (!Intrinsics.areEqual(productType, "subs") || !(product instanceof Product.Subscription))
            throw new IllegalStateException("Unknown product type".toString());
        Product.Subscription value = (Product.Subscription) product;
        ArrayList<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.h;
        ProductDetails.SubscriptionOfferDetails firstOffer;
        ProductDetails.PricingPhases pricingPhases;
        List<ProductDetails.PricingPhase> pricingPhaseList;
        if (subscriptionOfferDetails != null
                && (firstOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.getOrNull(subscriptionOfferDetails, 0)) != null
                && (pricingPhases = firstOffer.b) != null) {
            pricingPhaseList = pricingPhases.a;
        } else {
            pricingPhaseList = null;
        }

        if (pricingPhaseList != null) {
            Iterator<ProductDetails.PricingPhase> iterator = pricingPhaseList.iterator();
            do {
                if (iterator.hasNext()) {
                    ProductDetails.PricingPhase pricingPhase = iterator.next();
                    String billingPeriod = pricingPhase.d;
                    String subscriptionSkuType;
                    if (value instanceof Product.Subscription.Weekly) {
                        subscriptionSkuType = "P1W";
                    } else if (value instanceof Product.Subscription.Monthly) {
                        subscriptionSkuType = "P1M";
                    } else if (value instanceof Product.Subscription.Trimonthly) {
                        subscriptionSkuType = "P3M";
                    } else if (value instanceof Product.Subscription.Semiannual) {
                        subscriptionSkuType = "P6M";
                    } else if (value instanceof Product.Subscription.Annual) {
                        subscriptionSkuType = "P1Y";
                    } else
                        throw new NoWhenBranchMatchedException();
                    boolean a = Intrinsics.areEqual(billingPeriod, subscriptionSkuType);
                    if (a)
                        return (String) pricingPhase.c;
                    continue;
                }
                return (String) null;
            } while (true);
        }
        return (String) null;
    }

}
