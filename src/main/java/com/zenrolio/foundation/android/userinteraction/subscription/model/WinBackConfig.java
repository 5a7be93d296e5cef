package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

/** The products offered to win back a former subscriber and the discount percent they carry. */
public final class WinBackConfig extends SerializableParcel {
    public final InAppProducts products;
    public final int discount;

    public WinBackConfig(InAppProducts products, int discount) {
        this.products = products;
        this.discount = discount;
    }

    public InAppProducts getProducts() {
        return products;
    }

    public int getDiscount() {
        return discount;
    }

    public static final Parcelable.Creator<WinBackConfig> CREATOR = creator(WinBackConfig.class);
}
