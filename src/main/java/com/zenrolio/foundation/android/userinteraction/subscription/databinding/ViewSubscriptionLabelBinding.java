/*
 * Checks that an inflated label layout contains a star image and a text view, then wraps the root
 * view. Neither child is stored, so the binding only exposes the root through getRoot.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ViewSubscriptionLabelBinding implements ViewBinding {
    public final View rootView;

    public ViewSubscriptionLabelBinding(View view) {
        this.rootView = view;
    }

    public static ViewSubscriptionLabelBinding bind(View view) {
        int viewId = R.id.star;
        // Both children are required; if star is missing, text is never searched and the message
        // names star.
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
            viewId = R.id.text;
            if (((AppCompatTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                return new ViewSubscriptionLabelBinding(view);
            }
        }
        // viewId holds whichever of the two ids failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
