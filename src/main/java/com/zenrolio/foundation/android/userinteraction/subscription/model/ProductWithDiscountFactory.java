/*
 * Wraps a non-null Product as a ProductWithDiscount whose second argument is null; a null product
 * throws NullPointerException.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import kotlin.jvm.internal.Intrinsics;

public final class ProductWithDiscountFactory {
    public static final ProductWithDiscount fromProduct(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        return new ProductWithDiscountImpl(product, null);
    }
}
