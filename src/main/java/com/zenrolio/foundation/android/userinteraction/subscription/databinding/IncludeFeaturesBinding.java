/*
 * Wraps a LinearLayout root and exposes no child views. bind only rejects a null view, then casts
 * it.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class IncludeFeaturesBinding implements ViewBinding {
    public final LinearLayout rootView;

    public IncludeFeaturesBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static IncludeFeaturesBinding bind(View view) {
        // This is the only explicit null check on the argument among these bind methods, since the
        // others do no child lookup before touching the view.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludeFeaturesBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
