/*
 * Binds a ConstraintLayout-rooted discount block and exposes two texts: the discount text and its
 * expiry text. bind also requires bottom_space and image to exist but keeps no reference to
 * either, so they serve purely as layout checks.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

/**
 * Only the two texts become fields. The spacer and image stay reachable only through the root.
 */
public final class IncludeDiscountBinding implements ViewBinding {
    public final NoEmojiSupportTextView discountExpireText;
    public final NoEmojiSupportTextView discountText;

    public final ConstraintLayout rootView;

    public IncludeDiscountBinding(ConstraintLayout rootView, NoEmojiSupportTextView discountExpireText, NoEmojiSupportTextView discountText) {
        this.rootView = rootView;
        this.discountExpireText = discountExpireText;
        this.discountText = discountText;
    }

    /**
     * Checks happen in the order bottom_space, discount_expire_text, discount_text, image. The id
     * of the first view that is missing is what gets reported.
     */
    public static IncludeDiscountBinding bind(View view) {
        int id = R.id.bottom_space;
        if ((Space) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.discount_expire_text;
            NoEmojiSupportTextView discountExpireText = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, id);
            if (discountExpireText != null) {
                id = R.id.discount_text;
                NoEmojiSupportTextView discountText = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, id);
                if (discountText != null) {
                    id = R.id.image;
                    // image is the last check. Even with both texts present, a layout without it
                    // still makes bind throw.
                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        return new IncludeDiscountBinding(rootView, discountExpireText, discountText);
                    }
                }
            }
        }
        // For example, a missing discount_text means id is R.id.discount_text here, and that name
        // appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
