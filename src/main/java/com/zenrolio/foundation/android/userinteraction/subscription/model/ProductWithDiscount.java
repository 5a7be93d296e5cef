package com.zenrolio.foundation.android.userinteraction.subscription.model;

import com.zenrolio.foundation.applicationmanagement.market.Product;

/** A plan's regular product and, when the plan is discounted, the product sold instead. */
public interface ProductWithDiscount {
    Product getRegularProduct();

    /** The discounted product, or null when the plan has no discount. */
    Product getDiscountedProduct();

    default Product getProduct() {
        return getRegularProduct();
    }

    default Product getDiscountProduct() {
        return getDiscountedProduct();
    }

    /** The plan's other product, the discounted one (null when the plan has no discount). */
    default Product getAlternativeProduct() {
        return getDiscountedProduct();
    }
}
