/*
 * Billing callbacks for SubscriptionActivity. When product details arrive, onProductsLoaded checks
 * that the config's three regular products, and for a discount offer also its three discount
 * products, all have details. If so it fills the activity's offering lists, sets purchaseCount and
 * passes both lists and the percent to fragments as the RC_PRICES_READY result; if not it logs and
 * takes the same error path as a failed connection. onPurchased reports analytics, broadcasts a
 * PurchaseEvent and closes the activity.
 */
package app.subscription5;

import a0.a0_2;

import analytics.EventParam;
import analytics.RedistributionEvent;
import analytics.UsageLogger;

import androidx.fragment.app.FragmentManager;

import app.events.EventBus;
import app.subscription3.SubscriptionType;

import billing.BillingError;
import billing.BillingListener;
import billing.BillingProduct;
import billing.SkuInfo;

import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.model.DiscountConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.model.InAppProducts;
import com.zenrolio.foundation.android.userinteraction.subscription.model.WinBackConfig;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import logging.EventTracker;
import logging.IgnoreScopeLambda;

public final class PurchaseListener implements BillingListener {
    /**
     * The activity whose views, config and lists every callback reads and writes.
     */
    public final SubscriptionActivity activity;

    public PurchaseListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    /**
     * Connection changes need no handling here; results arrive through the other callbacks.
     */
    @Override
    public final void onConnected() {
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onProductsLoaded(List<? extends SkuInfo> list) {
        InAppProducts inAppProducts = null;
        SubscriptionActivity subscriptionActivity = this.activity;
        // 8 is View.GONE; both progress views are hidden whether or not validation succeeds.
        SubscriptionActivity.getBinding(subscriptionActivity).progressBar.setVisibility(8);
        SubscriptionActivity.getBinding(subscriptionActivity).progressView.setVisibility(8);
        // All three regular products need loaded details
        boolean hasProducts = false;
        SkuInfo firstInfo = null;
        for (SkuInfo info : list) {
            if (Objects.equals(info.productId, subscriptionActivity.getConfig().getInAppProducts().first.getId())) {
                firstInfo = info;
                break;
            }
        }
        if (firstInfo != null) {
            SkuInfo secondInfo = null;
            for (SkuInfo info : list) {
                if (Objects.equals(info.productId, subscriptionActivity.getConfig().getInAppProducts().second.getId())) {
                    secondInfo = info;
                    break;
                }
            }
            if (secondInfo != null) {
                SkuInfo thirdInfo = null;
                for (SkuInfo info : list) {
                    if (Objects.equals(info.productId, subscriptionActivity.getConfig().getInAppProducts().third.getId())) {
                        thirdInfo = info;
                        break;
                    }
                }
                if (thirdInfo != null) {
                    hasProducts = true;
                }
            }
        }
        // A discount offer also needs the details of its own products
        boolean hasDiscountProducts = true;
        // Only a DISCOUNT config resets the flag and must match its own three products; every
        // other type keeps it true.
        switch (subscriptionActivity.getConfig().type) {
            case DISCOUNT: {
                hasDiscountProducts = false;
                SkuInfo firstDiscountInfo = null;
                for (SkuInfo info : list) {
                    DiscountConfig discountConfig = subscriptionActivity.getConfig().getDiscountConfig();
                    if (Objects.equals(info.productId, discountConfig.products.first.getId())) {
                        firstDiscountInfo = info;
                        break;
                    }
                }
                if (firstDiscountInfo != null) {
                    SkuInfo secondDiscountInfo = null;
                    for (SkuInfo info : list) {
                        DiscountConfig discountConfig2 = subscriptionActivity.getConfig().getDiscountConfig();
                        if (Objects.equals(info.productId, discountConfig2.products.second.getId())) {
                            secondDiscountInfo = info;
                            break;
                        }
                    }
                    if (secondDiscountInfo != null) {
                        SkuInfo thirdDiscountInfo = null;
                        for (SkuInfo info : list) {
                            DiscountConfig discountConfig3 = subscriptionActivity.getConfig().getDiscountConfig();
                            if (Objects.equals(info.productId, discountConfig3.products.third.getId())) {
                                thirdDiscountInfo = info;
                                break;
                            }
                        }
                        if (thirdDiscountInfo != null) {
                            hasDiscountProducts = true;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        // Both checks must pass; a single missing product id sends control to the failure branch.
        if (hasProducts && hasDiscountProducts) {
            String placement = subscriptionActivity.getConfig().placement;
            String type = subscriptionActivity.getConfig().analyticsType;
            EventTracker.dispatch(new RedistributionEvent("SubscriptionReadyToPurchase", new EventParam<>(placement, "placement"), new EventParam<>(type, "type")));
            // Offerings are appended to the activity's own list in first, second, third order, so
            // the receiver can rely on that position.
            ArrayList offerings = subscriptionActivity.offerings;
            offerings.add(subscriptionActivity.createProductOffering(subscriptionActivity.getConfig().getInAppProducts().first, list));
            offerings.add(subscriptionActivity.createProductOffering(subscriptionActivity.getConfig().getInAppProducts().second, list));
            offerings.add(subscriptionActivity.createProductOffering(subscriptionActivity.getConfig().getInAppProducts().third, list));
            // Only these two enum positions pick a second product set; any other leaves
            // inAppProducts null and the products list gets no additions.
            int ordinal = subscriptionActivity.getConfig().type.ordinal();
            if (ordinal == 3) {
                DiscountConfig discountConfig4 = subscriptionActivity.getConfig().getDiscountConfig();
                inAppProducts = discountConfig4.products;
            } else if (ordinal == 4) {
                WinBackConfig winBackConfig = subscriptionActivity.getConfig().getWinBackConfig();
                inAppProducts = winBackConfig.products;
            }
            // Receives the discount or win-back offerings and is sent under
            // KEY_DISCOUNT_OFFERINGS; empty for other types.
            ArrayList arrayList = subscriptionActivity.products;
            if (inAppProducts != null) {
                arrayList.add(subscriptionActivity.createProductOffering(inAppProducts.first, list));
                arrayList.add(subscriptionActivity.createProductOffering(inAppProducts.second, list));
                arrayList.add(subscriptionActivity.createProductOffering(inAppProducts.third, list));
            }
            // The first two regular products are the pair compared when the percent is computed
            // below.
            Product product = subscriptionActivity.getConfig().getInAppProducts().first;
            Product product2 = subscriptionActivity.getConfig().getInAppProducts().second;
            // purchaseCount carries the discount percent. It is taken from config for DISCOUNT and
            // WIN_BACK, computed for two subscription plans, and otherwise left as it was.
            if (subscriptionActivity.getConfig().type == SubscriptionType.DISCOUNT) {
                DiscountConfig discountConfig5 = subscriptionActivity.getConfig().getDiscountConfig();
                subscriptionActivity.purchaseCount = discountConfig5.discount;
            } else if (subscriptionActivity.getConfig().type == SubscriptionType.WIN_BACK) {
                WinBackConfig winBackConfig2 = subscriptionActivity.getConfig().getWinBackConfig();
                subscriptionActivity.purchaseCount = winBackConfig2.discount;
            } else if ((product instanceof Product.Subscription) && (product2 instanceof Product.Subscription)) {
                Product.Subscription subscription = (Product.Subscription) product;
                Product.Subscription subscription2 = (Product.Subscription) product2;
                SkuInfo product1Offering = null;
                for (SkuInfo info : list) {
                    if (Objects.equals(info.productId, subscription.getId())) {
                        product1Offering = info;
                        break;
                    }
                }
                // The hasProducts check already matched this id, so this lookup finds it for the
                // same list.
                if (product1Offering == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                // Held as a float. Example: the first plan costs 2,000,000 micros over 1 unit and
                // the second 12,000,000 over 12 units, so (1 - 1,000,000/2,000,000) * 100 = 50
                // goes to roundToInt.
                float price1 = product1Offering.priceMicros;
                SkuInfo product2Offering = null;
                for (SkuInfo info : list) {
                    if (Objects.equals(info.productId, subscription2.getId())) {
                        product2Offering = info;
                        break;
                    }
                }
                if (product2Offering == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                // Saving of the second plan over the first, compared per period unit
                subscriptionActivity.purchaseCount = kotlin.math.MathKt.roundToInt((1 - (float) product2Offering.priceMicros
                        / SubscriptionUtils.getUnitCount(subscription2)
                        / (price1 / SubscriptionUtils.getUnitCount(subscription))) * 100);
            }
            // Fragments listening for RC_PRICES_READY receive a bundle with both offering lists
            // and the percent; for types left out above the percent is whatever purchaseCount held
            // before.
            FragmentManager v = subscriptionActivity.getSupportFragmentManager();
            kotlin.Pair[] args = new kotlin.Pair[3];
            args[0] = new kotlin.Pair<>("KEY_OFFERINGS", offerings);
            args[1] = new kotlin.Pair<>("KEY_DISCOUNT_OFFERINGS", arrayList);
            args[2] = new kotlin.Pair<>("KEY_DISCOUNT", subscriptionActivity.purchaseCount);
            v.setFragmentResult("RC_PRICES_READY", androidx.core.os.BundleKt.bundleOf(args));
        } else {
            // Failure is logged, then routed through onPurchaseError with FailedToConnect, which
            // hides the progress views and shows the error dialog.
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Failed to validate skus");
            Object value = EventTracker.lazyLogger.getValue();
            ((UsageLogger) value).logException(illegalArgumentException);
            onPurchaseError(BillingError.FailedToConnect);
        }
    }

    /**
     * Flags the activity as purchased before finishing it, so code that runs as it closes can see
     * the outcome; the PurchaseEvent reaches bus subscribers first.
     */
    @Override
    public final void onPurchased(BillingProduct product) {
        String productId = a0_2.F0(product);
        EventTracker.dispatch(a0_2.C(productId, this.activity.getConfig().placement, this.activity.getConfig().analyticsType, null));
        EventTracker.log("in_app_purchase", IgnoreScopeLambda.INSTANCE);
        EventBus.post(new PurchaseEvent(product));
        this.activity.purchased = true;
        this.activity.finish();
    }

    /**
     * Progress views are always hidden, but the dialog and error analytics happen only for
     * connection or query failures; any other error leaves the screen open without a message.
     */
    @Override
    public final void onPurchaseError(BillingError error) {
        SubscriptionActivity context = this.activity;
        SubscriptionActivity.getBinding(context).progressBar.setVisibility(8);
        SubscriptionActivity.getBinding(context).progressView.setVisibility(8);
        if (error == BillingError.FailedToConnect || error == BillingError.FailedToQuery) {
            String placement = context.getConfig().placement;
            String type = context.getConfig().analyticsType;
            EventTracker.dispatch(new RedistributionEvent("SubscriptionOpenError", new EventParam<>(placement, "placement"), new EventParam<>(type, "type")));
            context.showErrorDialog();
        }
    }
}
