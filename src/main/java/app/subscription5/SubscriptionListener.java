/*
 * Billing callbacks for SubscriptionFragment, feeding its SubscriptionViewModel. onProductsLoaded
 * requires details for every configured product, turns each into a ProductOffering tagged with its
 * plan slot and publishes a new UiState. onPurchased looks the bought product up among those
 * offerings, so it depends on onProductsLoaded having stored them first. Every billing error and
 * every missing product id ends in the view model's onBillingFailure.
 */
package app.subscription5;

import a0.a0_2;

import analytics.EventParam;
import analytics.RedistributionEvent;
import analytics.UsageLogger;

import app.events.EventBus;

import billing.BillingError;
import billing.BillingListener;
import billing.BillingProduct;
import billing.SkuInfo;

import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionAction;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionViewModel;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Products;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import logging.EventTracker;
import logging.IgnoreScopeLambda;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import ui.subscription2.PlanType;
import ui.subscription2.UiState;

public final class SubscriptionListener implements BillingListener {
    /**
     * Source of the view model that all callbacks read and update.
     */
    public final SubscriptionFragment fragment;

    public SubscriptionListener(SubscriptionFragment subscriptionFragment) {
        this.fragment = subscriptionFragment;
    }

    @Override
    public final void onConnected() {
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onProductsLoaded(List<? extends SkuInfo> list) {
        SubscriptionViewModel viewModel = this.fragment.getViewModel();
        SubscriptionConfig2 config = viewModel.config;
        // Every configured product needs loaded details
        ArrayList requiredProducts = a0_2.x0(config.getType().getProducts());
        // An empty list skips validation and goes straight to the analytics event.
        if (!requiredProducts.isEmpty()) {
            Iterator iterator = requiredProducts.iterator();
            while (iterator.hasNext()) {
                BillingProduct requiredProduct = (Product) iterator.next();
                SkuInfo match = null;
                for (SkuInfo info : list) {
                    if (Objects.equals(info.productId, requiredProduct.getId())) {
                        match = info;
                        break;
                    }
                }
                // The first product with no details stops the load: an exception is logged, the
                // view model is told FailedToConnect, and no offerings or state change.
                if (match == null) {
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Failed to validate skus");
                    Object value = EventTracker.lazyLogger.getValue();
                    ((UsageLogger) value).logException(illegalArgumentException);
                    viewModel.onBillingFailure(BillingError.FailedToConnect);
                    return;
                }
            }
        }
        String placement = config.getPlacement();
        String analyticsType = config.getAnalyticsType();
        EventParam[] params = {new EventParam<>(placement, "placement"), new EventParam<>(analyticsType, "type")};
        EventTracker.dispatch(new RedistributionEvent("SubscriptionReadyToPurchase", params));
        SubscriptionType2 subscriptionType2 = config.getType();
        ArrayList products = a0_2.x0(subscriptionType2.getProducts());
        // The list passed here is a Collection, so the capacity is its size; 10 is used only for
        // non-collection iterables.
        int capacity = CollectionsKt.collectionSizeOrDefault(products, 10);
        ArrayList<SubscriptionViewModel.ProductOffering> arrayList = new ArrayList<>(capacity);
        // Each product gets the details of the first matching id, then control skips to the next
        // product; offerings keep the order of the products list.
        outer:
        for (Product product : (ArrayList<Product>) products) {
            for (SkuInfo info : list) {
                if (Objects.equals(info.productId, product.getId())) {
                    int trialDays = info.trialDays;
                    String price = info.price;
                    long priceMicros = info.priceMicros;
                    Products planProducts = subscriptionType2.getProducts();
                    PlanType plan;
                    // The slot is found by matching either the main or the alternative product of
                    // FIRST, SECOND and THIRD in that order, so a product listed under two slots
                    // takes the earlier one.
                    if (Objects.equals(product, planProducts.getFirst().getProduct()) || Objects.equals(product, planProducts.getFirst().getAlternativeProduct())) {
                        plan = PlanType.FIRST;
                    } else if (Objects.equals(product, planProducts.getSecond().getProduct()) || Objects.equals(product, planProducts.getSecond().getAlternativeProduct())) {
                        plan = PlanType.SECOND;
                    } else {
                        if (!Objects.equals(product, planProducts.getThird().getProduct()) && !Objects.equals(product, planProducts.getThird().getAlternativeProduct())) {
                            // A product that fits none of the three slots stops the load with an
                            // exception.
                            throw new IllegalArgumentException("Unknown product " + product);
                        }
                        plan = PlanType.THIRD;
                    }
                    arrayList.add(new SubscriptionViewModel.ProductOffering(product, trialDays, price, priceMicros, plan));
                    continue outer;
                }
            }
            // Reached only for a product with no details, which the check above already turned
            // into an early return.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // Stored before the state update so createOffering and onPurchased can find the offerings.
        viewModel.offerings = arrayList;
        MutableStateFlow state;
        Object value2;
        UiState newState;
        // Standard compare-and-set update: read the current UiState, build a copy, and retry if
        // another writer changed the state in between, so no concurrent update is lost.
        do {
            state = viewModel.mutableState;
            value2 = state.getValue();
            UiState uiState = (UiState) value2;
            Products planProducts = subscriptionType2.getProducts();
            PlanType first = PlanType.FIRST;
            // The flag passed is false only when the FIRST, SECOND and THIRD entries hold a
            // Monthly, an Annual and a Purchase product, and true for any other layout.
            newState = UiState.copy(uiState,
                    !(a0_2.w0(planProducts, first).getProduct() instanceof Product.Subscription.Monthly)
                    || !(a0_2.w0(subscriptionType2.getProducts(), PlanType.SECOND).getProduct() instanceof Product.Subscription.Annual)
                    || !(a0_2.w0(subscriptionType2.getProducts(), PlanType.THIRD).getProduct() instanceof Product.Purchase),
                    viewModel.createOffering(subscriptionType2, first),
                    viewModel.createOffering(subscriptionType2, PlanType.SECOND),
                    viewModel.createOffering(subscriptionType2, PlanType.THIRD), null, 32);
            if (value2 == null) {
                value2 = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
            }
        } while (!state.compareAndSet(value2, newState));
    }

    /**
     * Only a product present in the stored offerings is accepted; any other, including a purchase
     * before offerings were loaded, throws NoSuchElementException.
     */
    @Override
    public final void onPurchased(BillingProduct product) {
        SubscriptionViewModel viewModel = this.fragment.getViewModel();
        for (SubscriptionViewModel.ProductOffering productOffering : viewModel.offerings) {
            if (Objects.equals(productOffering.product, product)) {
                String productId = a0_2.F0(product);
                SubscriptionConfig2 config = viewModel.config;
                String placement = config.getPlacement();
                Promotion promotion = a0_2.z0(config.getType(), productOffering.index);
                EventTracker.dispatch(a0_2.C(productId, placement, config.getAnalyticsType(), promotion));
                EventTracker.log("in_app_purchase", IgnoreScopeLambda.INSTANCE);
                // This host posts a PurchaseRequest, while the activity listener posts a
                // PurchaseEvent, so each reaches different subscribers.
                EventBus.post(new PurchaseRequest(product));
                // Tells the fragment to complete the purchase through the view model's event
                // channel instead of finishing the activity here.
                viewModel.events.offer(SubscriptionAction.CompletePurchase.instance);
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Every error type is forwarded unchanged, so any filtering is up to the view model.
     */
    @Override
    public final void onPurchaseError(BillingError error) {
        this.fragment.getViewModel().onBillingFailure(error);
    }
}
