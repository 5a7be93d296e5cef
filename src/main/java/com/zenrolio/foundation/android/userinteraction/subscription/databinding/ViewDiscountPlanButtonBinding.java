/*
 * Binds a discount plan button, exposing its plan name, price and discount price texts. Unlike
 * most of these bindings, it keeps the root as a plain View, with no cast, so bind only fails when
 * one of the three texts is missing.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ViewDiscountPlanButtonBinding implements ViewBinding {
    public final TextView discountPrice;
    public final TextView plan;
    public final TextView price;
    /**
     * Typed as View, so any root type is accepted and getRoot returns it unchanged.
     */
    public final View root;

    public ViewDiscountPlanButtonBinding(View root, TextView discountPrice, TextView plan, TextView price) {
        this.root = root;
        this.discountPrice = discountPrice;
        this.plan = plan;
        this.price = price;
    }

    /**
     * Checks discount_price, plan and price in that order. id keeps the last attempted id for the
     * error message.
     */
    public static ViewDiscountPlanButtonBinding bind(View view) {
        int id = R.id.discount_price;
        TextView discountPrice = (TextView) ViewBindings.findChildViewById(view, id);
        if (discountPrice != null) {
            id = R.id.plan;
            TextView plan = (TextView) ViewBindings.findChildViewById(view, id);
            if (plan != null) {
                id = R.id.price;
                TextView price = (TextView) ViewBindings.findChildViewById(view, id);
                if (price != null) {
                    // The root passes through without a cast, so a root of any type works.
                    return new ViewDiscountPlanButtonBinding(view, discountPrice, plan, price);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
