/*
 * Holds the products of the three plans and picks one by plan, given either as a PlanType or as a
 * PlanIndex; the value is parcelled through serialization.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

import ui.subscription2.PlanIndex;
import ui.subscription2.PlanType;

/** The products of the three plans of a paywall, each with its optional discount. */
public final class Products extends SerializableParcel {
    public final ProductWithDiscount first;
    public final ProductWithDiscount second;
    public final ProductWithDiscount third;

    public Products(ProductWithDiscount first, ProductWithDiscount second, ProductWithDiscount third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ProductWithDiscount getFirst() {
        return first;
    }

    public ProductWithDiscount getSecond() {
        return second;
    }

    public ProductWithDiscount getThird() {
        return third;
    }

    /**
     * Selects by ordinal: 0 gives first, 1 gives second, and every other ordinal gives third. A
     * null plan throws on ordinal().
     */
    public ProductWithDiscount getProduct(PlanType plan) {
        switch (plan.ordinal()) {
            case 0:
                return first;
            case 1:
                return second;
            default:
                return third;
        }
    }

    public ProductWithDiscount getProduct(PlanIndex plan) {
        // Maps a PlanIndex to the PlanType at the same ordinal, so a PlanIndex whose ordinal lies
        // past the end of PlanType's values throws.
        return getProduct(PlanType.values()[plan.ordinal()]);
    }

    public static final Parcelable.Creator<Products> CREATOR = creator(Products.class);
}
