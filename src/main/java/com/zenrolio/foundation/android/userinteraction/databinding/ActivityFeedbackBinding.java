/*
 * Binds the views of the activity_feedback layout. inflate builds the view tree and hands its root
 * to bind, which looks up the button and the toolbar by ID and fails fast if either is absent. The
 * result holds the root and both views in final fields, so every instance has all of them
 * non-null.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.R;

/** View binding of layout activity_feedback. */
public final class ActivityFeedbackBinding implements ViewBinding {

    private final View rootView;
    public final RedistButton button;
    public final MaterialToolbar toolbar;

    private ActivityFeedbackBinding(View rootView, RedistButton button, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params that fit it.
        // attachToRoot is false so the root can be added by hand below. A null parent is accepted
        // as long as attachToParent is false.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static ActivityFeedbackBinding bind(View rootView) {
        RedistButton button = ViewBindings.findChildViewById(rootView, R.id.button);
        if (button == null) {
            throw missing(rootView, R.id.button);
        }
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        return new ActivityFeedbackBinding(rootView, button, toolbar);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
