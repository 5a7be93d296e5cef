/*
 * Pairs a plan's regular product with its discounted one, and is parcelled through serialization.
 * discountProduct may be null. Both getters return the fields as stored, so a null passes on
 * through the interface's default methods.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

import com.zenrolio.foundation.applicationmanagement.market.Product;

/** A regular product with an optional discounted replacement. */
public final class ProductWithDiscountImpl extends SerializableParcel implements ProductWithDiscount {
    public final Product product;
    public final Product discountProduct;

    public ProductWithDiscountImpl(Product product, Product discountProduct) {
        this.product = product;
        this.discountProduct = discountProduct;
    }

    @Override
    public Product getRegularProduct() {
        return product;
    }

    @Override
    public Product getDiscountedProduct() {
        return discountProduct;
    }

    public static final Parcelable.Creator<ProductWithDiscountImpl> CREATOR = creator(ProductWithDiscountImpl.class);
}
