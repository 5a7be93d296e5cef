/*
 * Binds a RelativeLayout feature row and exposes only the root. bind still requires image,
 * subtitle and title to exist, so it works as a check on the layout's structure.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

/**
 * No child fields exist, so callers must search the root themselves to reach image, subtitle or
 * title.
 */
public final class ItemSubscriptionNewFeatureBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public ItemSubscriptionNewFeatureBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The checks run image, then subtitle, then title. The first one that is missing is the one
     * the exception names.
     */
    public static ItemSubscriptionNewFeatureBinding bind(View view) {
        int id = R.id.image;
        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.subtitle;
            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.title;
                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                    RelativeLayout rootView = (RelativeLayout) view;
                    // Only the root is passed on, and all three checked views go unused.
                    return new ItemSubscriptionNewFeatureBinding(rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
