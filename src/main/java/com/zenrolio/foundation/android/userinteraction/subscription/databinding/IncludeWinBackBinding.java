/*
 * Binds a ConstraintLayout-rooted win-back block, exposing the days, discount value and "then"
 * texts, a FeaturesCarousel and a Group for the trial views. bind goes through eight ids in
 * sequence. carousel_space, discount_title and title_space must be present but are not stored.
 * Construction happens only after every lookup succeeds, and otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.FeaturesCarousel;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

/**
 * The fields are final and set only by the constructor. Here rootView is declared first, but it
 * plays the same role as in the other bindings.
 */
public final class IncludeWinBackBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final NoEmojiSupportTextView daysText;
    public final NoEmojiSupportTextView discountValueText;
    public final FeaturesCarousel featuresCarousel;
    public final NoEmojiSupportTextView thenText;
    public final Group trialInfo;

    public IncludeWinBackBinding(ConstraintLayout rootView, NoEmojiSupportTextView daysText, NoEmojiSupportTextView discountValueText, FeaturesCarousel featuresCarousel, NoEmojiSupportTextView thenText, Group trialInfo) {
        this.rootView = rootView;
        this.daysText = daysText;
        this.discountValueText = discountValueText;
        this.featuresCarousel = featuresCarousel;
        this.thenText = thenText;
        this.trialInfo = trialInfo;
    }

    /**
     * Each nested lookup depends on the one before it succeeding. id follows the current lookup,
     * so the failure message names exactly the view that stopped the chain.
     */
    public static IncludeWinBackBinding bind(View view) {
        int id = R.id.carousel_space;
        // carousel_space is the first requirement. If it is missing, nothing else is looked up.
        if ((Space) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.days_text;
            NoEmojiSupportTextView daysText = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, id);
            if (daysText != null) {
                id = R.id.discount_title;
                // discount_title is checked as a NoEmojiSupportTextView, then discarded.
                if ((NoEmojiSupportTextView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.discount_value_text;
                    NoEmojiSupportTextView discountValueText = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, id);
                    if (discountValueText != null) {
                        id = R.id.features_carousel;
                        FeaturesCarousel featuresCarousel = (FeaturesCarousel) ViewBindings.findChildViewById(view, id);
                        if (featuresCarousel != null) {
                            id = R.id.then_text;
                            NoEmojiSupportTextView thenText = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, id);
                            if (thenText != null) {
                                id = R.id.title_space;
                                // title_space is required but not stored. A layout without it
                                // fails before trial_info is ever looked up.
                                if ((Space) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.trial_info;
                                    Group trialInfo = (Group) ViewBindings.findChildViewById(view, id);
                                    if (trialInfo != null) {
                                        // The root is cast to ConstraintLayout inline, which
                                        // throws ClassCastException when the root is of another
                                        // type.
                                        return new IncludeWinBackBinding((ConstraintLayout) view, daysText, discountValueText, featuresCarousel, thenText, trialInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with every view present except trial_info, id ends as R.id.trial_info and
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
