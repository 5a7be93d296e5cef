package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The products offered to win back a former subscriber, the discount percent they carry and the features shown. */
public final class WinBackConfig extends SerializableParcel {
    public final InAppProducts products;
    public final int discount;
    /** The features shown in the win-back carousel. */
    public final ArrayList<Feature> features;

    public WinBackConfig(InAppProducts products, int discount, List<Feature> features) {
        this.products = products;
        this.discount = discount;
        this.features = new ArrayList<>(features);
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public InAppProducts getProducts() {
        return products;
    }

    public int getDiscount() {
        return discount;
    }

    public static final Parcelable.Creator<WinBackConfig> CREATOR = creator(WinBackConfig.class);
}
