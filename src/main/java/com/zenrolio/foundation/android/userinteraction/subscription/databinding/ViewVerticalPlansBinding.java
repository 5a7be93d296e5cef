/*
 * Binds a vertical plan list layout to a discount TextView and three HorizontalPlanButton rows.
 * bind looks up the four children in a fixed order and throws at the first missing one. On success
 * it builds the binding, whose getRoot returns the bound view.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.HorizontalPlanButton;

public final class ViewVerticalPlansBinding implements ViewBinding {
    public final View rootView;
    public final TextView discountText;
    public final HorizontalPlanButton first;
    public final HorizontalPlanButton second;
    public final HorizontalPlanButton third;

    /**
     * The three row arguments share one type, so first, second and third are matched by position
     * only.
     */
    public ViewVerticalPlansBinding(View view, TextView textView, HorizontalPlanButton horizontalPlanButton, HorizontalPlanButton horizontalPlanButton2, HorizontalPlanButton horizontalPlanButton3) {
        this.rootView = view;
        this.discountText = textView;
        this.first = horizontalPlanButton;
        this.second = horizontalPlanButton2;
        this.third = horizontalPlanButton3;
    }

    public static ViewVerticalPlansBinding bind(View view) {
        // viewId tracks the id currently being searched. If discount_text and first exist but
        // second does not, the exception names second and third is never searched.
        int viewId = R.id.discount_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            viewId = R.id.first;
            // The cast assumes first is declared as a HorizontalPlanButton; a view of another type
            // raises ClassCastException rather than the missing-view error.
            HorizontalPlanButton horizontalPlanButton = (HorizontalPlanButton) ViewBindings.findChildViewById(view, viewId);
            if (horizontalPlanButton != null) {
                viewId = R.id.second;
                HorizontalPlanButton horizontalPlanButton2 = (HorizontalPlanButton) ViewBindings.findChildViewById(view, viewId);
                if (horizontalPlanButton2 != null) {
                    viewId = R.id.third;
                    HorizontalPlanButton horizontalPlanButton3 = (HorizontalPlanButton) ViewBindings.findChildViewById(view, viewId);
                    if (horizontalPlanButton3 != null) {
                        // Reached only when all four lookups returned non-null views.
                        return new ViewVerticalPlansBinding(view, textView, horizontalPlanButton, horizontalPlanButton2, horizontalPlanButton3);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
