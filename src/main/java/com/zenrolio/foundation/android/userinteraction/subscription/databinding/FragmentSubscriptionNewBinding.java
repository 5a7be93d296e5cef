/*
 * Wraps an inflated subscription screen whose root is a ConstraintLayout and hands callers typed
 * references to its toolbar, header texts and image, feature list, plan picker, purchase and skip
 * controls, scroll area, shadows and trial text. The static bind method is the entry point: it
 * looks up every required child in a fixed order, stops at the first one that is absent, and only
 * builds an instance when all are present. The resulting object is immutable, since every field is
 * final and assigned once in the constructor. getRoot hands back the same root that bind was
 * given, for use as the fragment's content view.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Instances hold no state of their own beyond these references, so one binding stays valid for as
 * long as the view tree it was bound to.
 */
public final class FragmentSubscriptionNewBinding implements ViewBinding {
    public final FrameLayout bottomContainer;
    public final View bottomShadow;
    public final LinearLayout featuresList;
    public final ImageView image;
    public final PlansView plans;
    public final RedistButton purchaseButton;
    public final BottomFadingEdgeScrollView scrollContainer;
    public final TextView skipButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final MaterialToolbar toolbar;
    public final View topShadow;
    public final TrialText trialText;
    public final TextView viewAllPlans;

    /**
     * Kept as the concrete ConstraintLayout so getRoot can return that type without a cast at each
     * call site.
     */
    public final ConstraintLayout rootView;

    /**
     * Stores the references exactly as passed, with no null checks. A binding built here directly,
     * rather than through bind, can therefore hold nulls that bind would have rejected.
     */
    public FragmentSubscriptionNewBinding(ConstraintLayout rootView, FrameLayout bottomContainer, View bottomShadow, LinearLayout featuresList, ImageView image, PlansView plans, RedistButton purchaseButton, BottomFadingEdgeScrollView scrollContainer, TextView skipButton, TextView subtitleText, TextView titleText, MaterialToolbar toolbar, View topShadow, TrialText trialText, TextView viewAllPlans) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.bottomShadow = bottomShadow;
        this.featuresList = featuresList;
        this.image = image;
        this.plans = plans;
        this.purchaseButton = purchaseButton;
        this.scrollContainer = scrollContainer;
        this.skipButton = skipButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.topShadow = topShadow;
        this.trialText = trialText;
        this.viewAllPlans = viewAllPlans;
    }

    /**
     * ViewBindings.findChildViewById only searches below the given view, so an id set on the root
     * itself is not matched. Each lookup is nested inside the previous success, which means later
     * ids are never queried once one is missing.
     */
    public static FragmentSubscriptionNewBinding bind(View view) {
        // The id variable is reassigned before every lookup, so when the chain breaks it still
        // holds the id that failed. For example, if bottom_container and bottom_shadow are found
        // but features_list is not, id equals R.id.features_list when control reaches the throw.
        int id = R.id.bottom_container;
        FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (bottomContainer != null) {
            id = R.id.bottom_shadow;
            View bottomShadow = ViewBindings.findChildViewById(view, id);
            if (bottomShadow != null) {
                id = R.id.features_list;
                LinearLayout featuresList = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (featuresList != null) {
                    id = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (image != null) {
                        id = R.id.plans;
                        PlansView plans = (PlansView) ViewBindings.findChildViewById(view, id);
                        if (plans != null) {
                            id = R.id.plans_container;
                            // plans_container must exist for binding to succeed, but no field
                            // keeps it. Removing that view from the layout makes bind fail even
                            // though nothing here reads it.
                            if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.purchase_button;
                                RedistButton purchaseButton = (RedistButton) ViewBindings.findChildViewById(view, id);
                                if (purchaseButton != null) {
                                    id = R.id.scroll_container;
                                    BottomFadingEdgeScrollView scrollContainer = (BottomFadingEdgeScrollView) ViewBindings.findChildViewById(view, id);
                                    if (scrollContainer != null) {
                                        id = R.id.skip_button;
                                        TextView skipButton = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (skipButton != null) {
                                            id = R.id.subtitle_text;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (subtitleText != null) {
                                                id = R.id.title_text;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (titleText != null) {
                                                    id = R.id.toolbar;
                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                                    if (toolbar != null) {
                                                        id = R.id.top_shadow;
                                                        View topShadow = ViewBindings.findChildViewById(view, id);
                                                        if (topShadow != null) {
                                                            id = R.id.trial_text;
                                                            TrialText trialText = (TrialText) ViewBindings.findChildViewById(view, id);
                                                            if (trialText != null) {
                                                                id = R.id.view_all_plans;
                                                                TextView viewAllPlans = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (viewAllPlans != null) {
                                                                    // The cast assumes the layout's root is a
                                                                    // ConstraintLayout. Any other root type fails here
                                                                    // with a ClassCastException, not the missing-view
                                                                    // error.
                                                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                                                    return new FragmentSubscriptionNewBinding(rootView, bottomContainer, bottomShadow, featuresList, image, plans, purchaseButton, scrollContainer, skipButton, subtitleText, titleText, toolbar, topShadow, trialText, viewAllPlans);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message uses the resource name of the
        // last attempted id, which is the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
