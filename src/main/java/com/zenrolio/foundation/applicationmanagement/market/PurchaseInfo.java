/*
 * One purchase as the billing client reported it. The constructor stores every argument as given,
 * with no checks, so the product list is kept by reference and any reference field may be null.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import java.util.List;

import purchases.InAppProduct;

/**
 * A purchase as the billing client reported it.
 */
public final class PurchaseInfo {

    public enum State { UNSPECIFIED_STATE, PURCHASED, PENDING }

    public final List<InAppProduct> products;
    public final long purchaseTime;
    public final String orderId;
    public final boolean autoRenew;
    public final String purchaseToken;
    /**
     * No range is enforced, so zero or negative values pass through unchanged.
     */
    public final int quantity;
    public final State state;

    public PurchaseInfo(List<InAppProduct> products, long purchaseTime, String orderId, boolean autoRenew,
            String purchaseToken, int quantity, State state) {
        this.products = products;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.autoRenew = autoRenew;
        this.purchaseToken = purchaseToken;
        this.quantity = quantity;
        this.state = state;
    }
}
