/*
 * Binds one LinearLayout-rooted feature row and exposes only its text. bind requires the icon
 * ImageView as well, but does not keep it, so the icon can only be reached through the root.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ItemSubscriptionFeatureBinding implements ViewBinding {
    public final TextView text;

    public final LinearLayout rootView;

    public ItemSubscriptionFeatureBinding(LinearLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public static ItemSubscriptionFeatureBinding bind(View view) {
        // icon is checked first. If it is absent, text is never looked up and the error names
        // icon.
        int id = R.id.icon;
        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(view, id);
            if (text != null) {
                // The root is cast to LinearLayout, which throws ClassCastException when the root
                // is of another type.
                LinearLayout rootView = (LinearLayout) view;
                return new ItemSubscriptionFeatureBinding(rootView, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
