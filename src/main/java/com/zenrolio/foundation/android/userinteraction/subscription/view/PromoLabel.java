/*
 * Turns an OfferBadge into the label's text, built from the discount value or taken from string
 * resources. It extends NoEmojiSupportTextView, so the text is drawn without EmojiCompat
 * processing.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

/** The small badge above a price button: a discount percent, "popular" or "best offer". */
public class PromoLabel extends NoEmojiSupportTextView {

    public PromoLabel(Context context) {
        this(context, null);
    }

    public PromoLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A badge of any other kind, or null, matches no branch and leaves the current text unchanged.
     */
    public void setStyle(OfferBadge badge) {
        if (badge instanceof OfferBadge.Discount) {
            // A discount of 25 shows as -25%.
            setText("-" + ((OfferBadge.Discount) badge).value + "%");
        } else if (badge instanceof OfferBadge.Popular) {
            setText(R.string.subscription_badge_popular);
        } else if (badge instanceof OfferBadge.BestOffer) {
            setText(R.string.subscription_badge_best_offer);
        }
    }
}
