/*
 * Binds a discount or win-back subscription screen rooted in a ConstraintLayout, exposing the days
 * and discount texts, a features carousel, discount plan options, the purchase button, title,
 * toolbar and a Group that ties the trial views together. bind checks eleven child ids one after
 * another and constructs the binding only if all of them resolve. Three of those ids are required
 * but not kept: discount_title, scroll_container and then_text. The first absent view ends the
 * chain with a NullPointerException naming that view.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlansView;
import com.zenrolio.foundation.android.userinteraction.subscription.view.FeaturesCarousel;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Every field is final and set once. Calling code reads the views here instead of searching for
 * them again.
 */
public final class FragmentSubscriptionWinbackBinding implements ViewBinding {
    public final TextView daysText;
    public final TextView discountValueText;
    public final FeaturesCarousel featuresCarousel;
    public final DiscountPlansView plans;
    public final RedistButton purchaseButton;
    public final TextView titleText;
    public final MaterialToolbar toolbar;
    /**
     * A ConstraintLayout Group, so changing its visibility affects all the views it references
     * together.
     */
    public final Group trialInfo;

    public final ConstraintLayout rootView;

    public FragmentSubscriptionWinbackBinding(ConstraintLayout rootView, TextView daysText, TextView discountValueText, FeaturesCarousel featuresCarousel, DiscountPlansView plans, RedistButton purchaseButton, TextView titleText, MaterialToolbar toolbar, Group trialInfo) {
        this.rootView = rootView;
        this.daysText = daysText;
        this.discountValueText = discountValueText;
        this.featuresCarousel = featuresCarousel;
        this.plans = plans;
        this.purchaseButton = purchaseButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.trialInfo = trialInfo;
    }

    /**
     * Lookups run in the order written, and each nested if only runs after the one before it
     * succeeds. id always names the most recent lookup, which is what the failure message reports.
     */
    public static FragmentSubscriptionWinbackBinding bind(View view) {
        int id = R.id.days_text;
        TextView daysText = (TextView) ViewBindings.findChildViewById(view, id);
        if (daysText != null) {
            id = R.id.discount_title;
            // Required for bind to succeed, yet dropped after the check, so callers cannot reach
            // discount_title through this binding.
            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.discount_value_text;
                TextView discountValueText = (TextView) ViewBindings.findChildViewById(view, id);
                if (discountValueText != null) {
                    id = R.id.features_carousel;
                    FeaturesCarousel featuresCarousel = (FeaturesCarousel) ViewBindings.findChildViewById(view, id);
                    if (featuresCarousel != null) {
                        id = R.id.plans;
                        DiscountPlansView plans = (DiscountPlansView) ViewBindings.findChildViewById(view, id);
                        if (plans != null) {
                            id = R.id.purchase_button;
                            RedistButton purchaseButton = (RedistButton) ViewBindings.findChildViewById(view, id);
                            if (purchaseButton != null) {
                                id = R.id.scroll_container;
                                // scroll_container and then_text, on the next check, are both
                                // required only for validation. Neither becomes a field.
                                if ((BottomFadingEdgeScrollView) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.then_text;
                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.title_text;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            id = R.id.toolbar;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                            if (toolbar != null) {
                                                id = R.id.trial_info;
                                                Group trialInfo = (Group) ViewBindings.findChildViewById(view, id);
                                                if (trialInfo != null) {
                                                    // This cast only succeeds when the root is a
                                                    // ConstraintLayout. A different root type raises
                                                    // ClassCastException here.
                                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                                    return new FragmentSubscriptionWinbackBinding(rootView, daysText, discountValueText, featuresCarousel, plans, purchaseButton, titleText, toolbar, trialInfo);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if plans is present but purchase_button is not, id holds
        // R.id.purchase_button and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root that bind received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
