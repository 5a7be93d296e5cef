/*
 * Binds a price button layout to three NoEmojiSupportTextView texts (original price, period,
 * price) and a material CircularProgressIndicator. bind looks up the four children in a fixed
 * order and throws naming the first id it cannot find. If all four are found, they go to the
 * constructor, and getRoot returns the bound view.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewPriceButtonBinding implements ViewBinding {
    public final View rootView;
    public final NoEmojiSupportTextView originalPriceText;
    public final NoEmojiSupportTextView periodText;
    public final NoEmojiSupportTextView priceText;
    public final CircularProgressIndicator progressIndicator;

    /**
     * The three text arguments share one type, so their order (original price, period, price) is
     * the only thing that keeps them apart; swapping them compiles but mislabels the fields.
     */
    public ViewPriceButtonBinding(View view, NoEmojiSupportTextView noEmojiSupportTextView, NoEmojiSupportTextView noEmojiSupportTextView2, NoEmojiSupportTextView noEmojiSupportTextView3, CircularProgressIndicator circularProgressIndicator) {
        this.rootView = view;
        this.originalPriceText = noEmojiSupportTextView;
        this.periodText = noEmojiSupportTextView2;
        this.priceText = noEmojiSupportTextView3;
        this.progressIndicator = circularProgressIndicator;
    }

    public static ViewPriceButtonBinding bind(View view) {
        // Each step sets viewId before searching, so a failure reports exactly that id. For
        // example, with original_price and period present but price absent, the message names
        // price and progress is not searched.
        int viewId = R.id.original_price;
        NoEmojiSupportTextView noEmojiSupportTextView = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, viewId);
        if (noEmojiSupportTextView != null) {
            viewId = R.id.period;
            NoEmojiSupportTextView noEmojiSupportTextView2 = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, viewId);
            if (noEmojiSupportTextView2 != null) {
                viewId = R.id.price;
                NoEmojiSupportTextView noEmojiSupportTextView3 = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, viewId);
                if (noEmojiSupportTextView3 != null) {
                    viewId = R.id.progress;
                    // The cast requires the progress id to be a CircularProgressIndicator; any
                    // other view type there throws ClassCastException.
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, viewId);
                    if (circularProgressIndicator != null) {
                        return new ViewPriceButtonBinding(view, noEmojiSupportTextView, noEmojiSupportTextView2, noEmojiSupportTextView3, circularProgressIndicator);
                    }
                }
            }
        }
        // Runs only when some lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
