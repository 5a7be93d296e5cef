package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

/** The discounted products of a discount paywall and the discount percent they carry. */
public final class DiscountConfig extends SerializableParcel {
    public final InAppProducts products;
    public final int discount;

    public DiscountConfig(InAppProducts products, int discount) {
        this.products = products;
        this.discount = discount;
    }

    public InAppProducts getProducts() {
        return products;
    }

    public int getDiscount() {
        return discount;
    }

    public static final Parcelable.Creator<DiscountConfig> CREATOR = creator(DiscountConfig.class);
}
