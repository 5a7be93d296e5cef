/*
 * Binds a single plan row layout, holding discount, plan and price texts and a RadioButton, to
 * typed fields. bind looks up the children in a fixed order and throws at the first missing one.
 * Otherwise it builds the binding, whose getRoot returns the view passed in.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ViewHorizontalPlanButtonBinding implements ViewBinding {
    public final View rootView;
    public final TextView discountText;
    public final TextView planText;
    public final TextView priceText;
    public final RadioButton radioButton;

    public ViewHorizontalPlanButtonBinding(View view, TextView textView, TextView textView2, TextView textView3, RadioButton radioButton) {
        this.rootView = view;
        this.discountText = textView;
        this.planText = textView2;
        this.priceText = textView3;
        this.radioButton = radioButton;
    }

    public static ViewHorizontalPlanButtonBinding bind(View view) {
        // Lookups run from discount to interval_container, plan, price and radio. Because viewId
        // tracks the current step, a missing price view makes the message name price, and radio is
        // then never searched.
        int viewId = R.id.discount;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            viewId = R.id.interval_container;
            // interval_container is required but not stored; a layout without it fails here even
            // if every stored view is present.
            if (((LinearLayout) ViewBindings.findChildViewById(view, viewId)) != null) {
                viewId = R.id.plan;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView2 != null) {
                    viewId = R.id.price;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView3 != null) {
                        viewId = R.id.radio;
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, viewId);
                        if (radioButton != null) {
                            return new ViewHorizontalPlanButtonBinding(view, textView, textView2, textView3, radioButton);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; viewId still holds the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
