package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import a0.a0_2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlansView;
import com.zenrolio.foundation.android.userinteraction.subscription.view.FeaturesCarousel;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of the win-back subscription screen. All eight fields are non-null after bind.
 */
public final class FragmentSubscriptionWinbackBinding implements ViewBinding {
    public final TextView daysText;
    public final TextView discountValueText;
    public final FeaturesCarousel featuresCarousel;
    public final DiscountPlansView plans;
    public final RedistButton purchaseButton;
    public final TextView titleText;
    public final MaterialToolbar toolbar;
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
     * Checks eleven ids in order and throws on the first missing one. discount_title,
     * scroll_container and then_text must be present but are not kept, so the layout cannot drop
     * them without breaking bind.
     */
    public static FragmentSubscriptionWinbackBinding bind(View view) {
        // id always holds the most recent lookup, which is what the exception reports.
        int id = R.id.days_text;
        TextView daysText = (TextView) a0_2.Z(id, view);
        if (daysText != null) {
            id = R.id.discount_title;
            if ((TextView) a0_2.Z(id, view) != null) {
                id = R.id.discount_value_text;
                TextView discountValueText = (TextView) a0_2.Z(id, view);
                if (discountValueText != null) {
                    id = R.id.features_carousel;
                    FeaturesCarousel featuresCarousel = (FeaturesCarousel) a0_2.Z(id, view);
                    if (featuresCarousel != null) {
                        id = R.id.plans;
                        DiscountPlansView plans = (DiscountPlansView) a0_2.Z(id, view);
                        if (plans != null) {
                            id = R.id.purchase_button;
                            RedistButton purchaseButton = (RedistButton) a0_2.Z(id, view);
                            if (purchaseButton != null) {
                                id = R.id.scroll_container;
                                if ((BottomFadingEdgeScrollView) a0_2.Z(id, view) != null) {
                                    id = R.id.then_text;
                                    if ((TextView) a0_2.Z(id, view) != null) {
                                        id = R.id.title_text;
                                        TextView titleText = (TextView) a0_2.Z(id, view);
                                        if (titleText != null) {
                                            id = R.id.toolbar;
                                            MaterialToolbar toolbar = (MaterialToolbar) a0_2.Z(id, view);
                                            if (toolbar != null) {
                                                id = R.id.trial_info;
                                                Group trialInfo = (Group) a0_2.Z(id, view);
                                                if (trialInfo != null) {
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
        // Thrown instead of returning null, so a layout mismatch surfaces at bind time rather than
        // as a later NullPointerException on a field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
