/*
 * Binds a layout whose root is a ContentScrollView and exposes the single FrameLayout that holds
 * its content. bind requires only content_container and passes the root through unchanged.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.ContentScrollView;

public final class IncludeContentScrollableBinding implements ViewBinding {
    public final FrameLayout contentContainer;
    public final ContentScrollView contentScrollView;

    /**
     * The root is the first parameter here, and the field it fills also serves as getRoot's
     * result.
     */
    public IncludeContentScrollableBinding(ContentScrollView contentScrollView, FrameLayout contentContainer) {
        this.contentScrollView = contentScrollView;
        this.contentContainer = contentContainer;
    }

    public static IncludeContentScrollableBinding bind(View view) {
        int id = R.id.content_container;
        FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        // An absent content_container stops binding at once, with the resource name in the
        // message.
        if (contentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Casts the given view to ContentScrollView, which throws ClassCastException if the root
        // is of another type.
        return new IncludeContentScrollableBinding((ContentScrollView) view, contentContainer);
    }

    @Override
    public ContentScrollView getRoot() {
        return contentScrollView;
    }
}
