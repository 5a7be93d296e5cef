/*
 * Binds a plan button layout to its plan and price TextViews. bind throws naming the first of the
 * two ids it cannot find, and getRoot returns the view that was bound.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ViewPlanButtonBinding implements ViewBinding {
    public final View rootView;
    public final TextView planText;
    public final TextView priceText;

    public ViewPlanButtonBinding(View view, TextView textView, TextView textView2) {
        this.rootView = view;
        this.planText = textView;
        this.priceText = textView2;
    }

    public static ViewPlanButtonBinding bind(View view) {
        // If plan is missing, the price lookup is skipped and the message names plan; if only
        // price is missing, it names price.
        int viewId = R.id.plan;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            viewId = R.id.price;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (textView2 != null) {
                return new ViewPlanButtonBinding(view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
