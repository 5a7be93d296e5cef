/*
 * Binds the choose-plan screen: a ConstraintLayout root with a toolbar, a scroll container, a
 * title, a features list, a vertical plans view, a trial text, a purchase button and a bottom
 * shadow view. bind resolves nine IDs in sequence, each non-null result opening the next lookup,
 * and builds the binding only after all of them are found. A shared throw reports the first ID
 * that came back null.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;
import com.zenrolio.foundation.android.userinteraction.subscription.component.VerticalPlansView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The constructor does no checks of its own, so a binding built directly rather than through bind
 * can hold null fields.
 */
public final class FragmentSubscriptionChoosePlanBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * bottomShadow is typed as a plain View because bind does no cast on it, so a view of any class
   * with that ID satisfies the lookup.
   */
  public final View bottomShadow;

  public final LinearLayout featuresList;

  public final VerticalPlansView plans;

  public final RedistButton purchaseButton;

  public final BottomFadingEdgeScrollView scrollContainer;

  public final TextView titleText;

  public final MaterialToolbar toolbar;

  /**
   * trialText is typed as TrialText here, while the prices panel binds its trial_text as a
   * NoEmojiSupportTextView; each binding casts to the type its own layout uses.
   */
  public final TrialText trialText;

  public FragmentSubscriptionChoosePlanBinding(ConstraintLayout rootView, View bottomShadow, LinearLayout featuresList,
                                               VerticalPlansView plans, RedistButton purchaseButton,
                                               BottomFadingEdgeScrollView scrollContainer, TextView titleText,
                                               MaterialToolbar toolbar, TrialText trialText) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.featuresList = featuresList;
    this.plans = plans;
    this.purchaseButton = purchaseButton;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.trialText = trialText;
  }

  /**
   * IDs are checked in the order bottom_shadow, features_list, plans, purchase_button,
   * scroll_container, title_details, title_text, toolbar, trial_text; a screen missing both
   * toolbar and bottom_shadow reports bottom_shadow.
   */
  public static FragmentSubscriptionChoosePlanBinding bind(View rootView) {
    int id = R.id.bottom_shadow;
    View bottomShadow = ViewBindings.findChildViewById(rootView, id);
    if (bottomShadow != null) {
      id = R.id.features_list;
      LinearLayout featuresList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (featuresList != null) {
        id = R.id.plans;
        VerticalPlansView plans = (VerticalPlansView) ViewBindings.findChildViewById(rootView, id);
        if (plans != null) {
          id = R.id.purchase_button;
          RedistButton purchaseButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
          if (purchaseButton != null) {
            id = R.id.scroll_container;
            BottomFadingEdgeScrollView scrollContainer =
                (BottomFadingEdgeScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer != null) {
              // title_details must resolve for bind to return, and a missing one is reported by
              // its own ID.
              id = R.id.title_details;
              TextView titleDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (titleDetails != null) {
                id = R.id.title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                  id = R.id.toolbar;
                  MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                  if (toolbar != null) {
                    id = R.id.trial_text;
                    TrialText trialText = (TrialText) ViewBindings.findChildViewById(rootView, id);
                    if (trialText != null) {
                      // Verifies the root view type
                      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                      return new FragmentSubscriptionChoosePlanBinding(rootLayout, bottomShadow, featuresList, plans,
                              purchaseButton, scrollContainer, titleText, toolbar, trialText);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Every failed branch reaches here with id holding the ID just looked up, so the message
    // always matches the lookup that returned null.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
