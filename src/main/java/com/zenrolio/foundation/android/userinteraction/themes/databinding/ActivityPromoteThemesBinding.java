/*
 * Binds the promote-themes layout: bind checks that each required child exists, in a fixed order,
 * and only when all are found wraps the view, cast to ConstraintLayout, in a binding. None of the
 * checked children are kept, so getRoot is the only view exposed. The first missing child stops
 * the chain with a NullPointerException naming that child's resource.
 */
package com.zenrolio.foundation.android.userinteraction.themes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.themes.R;

public final class ActivityPromoteThemesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public ActivityPromoteThemesBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityPromoteThemesBinding bind(View view) {
        // i always holds the ID being checked, so the throw after the chain names exactly the
        // child that failed; for example if title is missing, i is R.id.title when the exception
        // is built.
        int i = R.id.buttonOk;
        if (((RedistButton) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.close_button;
            if (((FrameLayout) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.image;
                if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.space1;
                    if (((Space) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.space2;
                        if (((Space) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.space3;
                            if (((Space) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.title;
                                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                    // The cast requires the bound view itself to be a
                                    // ConstraintLayout; any other type throws ClassCastException.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    return new ActivityPromoteThemesBinding(constraintLayout);
                                }
                            }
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
