/*
 * Binds a LinearLayout-rooted block with an image, a title and a subtitle, where both texts are
 * NoEmojiSupportTextView. bind checks image, subtitle and title in that order and builds the
 * binding only if all three are found.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

public final class IncludeAppImageBinding implements ViewBinding {
    public final ImageView image;
    public final NoEmojiSupportTextView subtitle;
    public final NoEmojiSupportTextView title;

    public final LinearLayout rootView;

    public IncludeAppImageBinding(LinearLayout rootView, ImageView image, NoEmojiSupportTextView subtitle, NoEmojiSupportTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Stops at the first null lookup. id keeps that failed id for the exception message, so a
     * missing subtitle is reported by name even though image was found.
     */
    public static IncludeAppImageBinding bind(View view) {
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.subtitle;
            NoEmojiSupportTextView subtitle = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, id);
            if (subtitle != null) {
                id = R.id.title;
                NoEmojiSupportTextView title = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    LinearLayout rootView = (LinearLayout) view;
                    return new IncludeAppImageBinding(rootView, image, subtitle, title);
                }
            }
        }
        // Only reached when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
