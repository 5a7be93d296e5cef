/*
 * Binds one feature row rooted in a RelativeLayout, with an image, a title and a summary, both
 * texts being NoEmojiSupportTextView. bind checks image, summary and title in that order and
 * returns a binding only when all three are present.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

public final class ItemFeatureBinding implements ViewBinding {
    public final ImageView image;
    public final NoEmojiSupportTextView summary;
    public final NoEmojiSupportTextView title;

    public final RelativeLayout rootView;

    public ItemFeatureBinding(RelativeLayout rootView, ImageView image, NoEmojiSupportTextView summary, NoEmojiSupportTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.summary = summary;
        this.title = title;
    }

    /**
     * Any null lookup skips ahead to the throw. id then holds the id that failed, so a missing
     * title is reported as title even though image and summary resolved.
     */
    public static ItemFeatureBinding bind(View view) {
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.summary;
            NoEmojiSupportTextView summary = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, id);
            if (summary != null) {
                id = R.id.title;
                NoEmojiSupportTextView title = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The row's root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    RelativeLayout rootView = (RelativeLayout) view;
                    return new ItemFeatureBinding(rootView, image, summary, title);
                }
            }
        }
        // Only reached when at least one of the three views is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
