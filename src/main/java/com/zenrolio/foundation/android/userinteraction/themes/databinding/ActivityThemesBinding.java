/*
 * Binds the themes activity layout by looking up five required children in order and failing on
 * the first absent one with a NullPointerException naming its resource. Only the action-bar
 * divider is kept, exposed as divider, alongside the root ConstraintLayout that getRoot returns.
 */
package com.zenrolio.foundation.android.userinteraction.themes.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.themes.R;

public final class ActivityThemesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public ActivityThemesBinding(ConstraintLayout rootView, View view) {
        this.rootView = rootView;
        this.divider = view;
    }

    public static ActivityThemesBinding bind(View view) {
        int i = R.id.action_bar;
        if (((RelativeLayout) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.action_bar_divider;
            // The divider is the one lookup held in a local, since the constructor stores it; the
            // other children are only checked for presence.
            View actionBarDivider = ViewBindings.findChildViewById(view, i);
            if (actionBarDivider != null) {
                i = R.id.back_arrow;
                if (((ImageButton) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.fragment_container;
                    if (((FragmentContainerView) ViewBindings.findChildViewById(view, i)) != null) {
                        // The cast runs before the title check, so a root that is not a
                        // ConstraintLayout throws ClassCastException even if title is then
                        // missing.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.title;
                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                            return new ActivityThemesBinding(constraintLayout, actionBarDivider);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
