/*
 * Groups the three store products of a paywall so they travel together as one serialized parcel;
 * first, second and third follow the order in which the plans are shown.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

import com.zenrolio.foundation.applicationmanagement.market.Product;

/** The three products of a paywall, in plan order. */
public final class InAppProducts extends SerializableParcel {
    /**
     * Each product is stored as given, with no null check, and is written through Java
     * serialization along with this object.
     */
    public final Product first;
    public final Product second;
    public final Product third;

    public InAppProducts(Product first, Product second, Product third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Product getFirst() {
        return first;
    }

    public Product getSecond() {
        return second;
    }

    public Product getThird() {
        return third;
    }

    public static final Parcelable.Creator<InAppProducts> CREATOR = creator(InAppProducts.class);
}
