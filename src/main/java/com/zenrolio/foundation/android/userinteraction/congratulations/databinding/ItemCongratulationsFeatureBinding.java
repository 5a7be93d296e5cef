package com.zenrolio.foundation.android.userinteraction.congratulations.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.congratulations.R;

/**
 * Binds a single feature row. bind checks that both an icon image and a text view exist under the
 * given view, then keeps the root and the text view, which the adapter fills with each feature
 * string.
 */
public final class ItemCongratulationsFeatureBinding implements ViewBinding {
    public final TextView featureText;

    public final LinearLayout rootView;

    public ItemCongratulationsFeatureBinding(LinearLayout rootView, TextView featureText) {
        this.rootView = rootView;
        this.featureText = featureText;
    }

    public static ItemCongratulationsFeatureBinding bind(View view) {
        int id = R.id.feature_icon;
        // The icon is only checked for presence; the binding keeps no reference to it.
        if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.feature_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root view must be a LinearLayout.
                LinearLayout root = (LinearLayout) view;
                return new ItemCongratulationsFeatureBinding(root, textView);
            }
        }
        // id names whichever lookup failed, so it is feature_icon if neither view was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
