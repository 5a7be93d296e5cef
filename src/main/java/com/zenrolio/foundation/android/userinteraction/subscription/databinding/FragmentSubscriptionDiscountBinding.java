/*
 * Binds the discount screen: a ConstraintLayout root with a toolbar, top and bottom shadows,
 * title, subtitle, discount and discount-expiry texts, an image, a features list, a discount plans
 * view, a scroll container, a bottom container, and purchase and skip buttons. bind looks up
 * fourteen IDs in a fixed order, each found view gating the next. The binding is built only when
 * every ID resolves; otherwise one throw names the first missing ID.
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
import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlansView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * No inflate factory is provided, so callers inflate the layout themselves and pass its root to
 * bind.
 */
public final class FragmentSubscriptionDiscountBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout bottomContainer;

  /**
   * bottomShadow and topShadow are plain View fields because bind never casts them, so any view
   * with those IDs qualifies.
   */
  public final View bottomShadow;

  public final TextView discountExpireText;

  public final TextView discountText;

  public final LinearLayout featuresList;

  public final DiscountPlansView plans;

  public final RedistButton purchaseButton;

  public final BottomFadingEdgeScrollView scrollContainer;

  public final TextView skipButton;

  public final TextView subtitleText;

  public final TextView titleText;

  public final MaterialToolbar toolbar;

  public final View topShadow;

  /**
   * The constructor only stores its arguments and checks nothing, so calling it directly bypasses
   * the presence guarantee that bind gives.
   */
  public FragmentSubscriptionDiscountBinding(ConstraintLayout rootView, FrameLayout bottomContainer, View bottomShadow,
                                             TextView discountExpireText, TextView discountText,
                                             LinearLayout featuresList, DiscountPlansView plans,
                                             RedistButton purchaseButton,
                                             BottomFadingEdgeScrollView scrollContainer, TextView skipButton,
                                             TextView subtitleText, TextView titleText, MaterialToolbar toolbar,
                                             View topShadow) {
    // Fields follow the parameter order, and many neighbouring parameters share the TextView type,
    // so two swapped arguments would still compile.
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomShadow = bottomShadow;
    this.discountExpireText = discountExpireText;
    this.discountText = discountText;
    this.featuresList = featuresList;
    this.plans = plans;
    this.purchaseButton = purchaseButton;
    this.scrollContainer = scrollContainer;
    this.skipButton = skipButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
  }

  /**
   * Lookups run in alphabetical order of ID name, from bottom_container to top_shadow, so the
   * reported ID is the alphabetically first missing one; a layout lacking both toolbar and image
   * reports image.
   */
  public static FragmentSubscriptionDiscountBinding bind(View rootView) {
    int id = R.id.bottom_container;
    FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (bottomContainer != null) {
      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow != null) {
        id = R.id.discount_expire_text;
        TextView discountExpireText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (discountExpireText != null) {
          id = R.id.discount_text;
          TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (discountText != null) {
            id = R.id.features_list;
            LinearLayout featuresList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (featuresList != null) {
              // The image view must resolve for bind to succeed, and a missing one is reported as
              // image.
              id = R.id.image;
              ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (image != null) {
                // plans is cast to DiscountPlansView, so a layout that puts a different view class
                // under this ID fails with a ClassCastException rather than the missing-view
                // error.
                id = R.id.plans;
                DiscountPlansView plans = (DiscountPlansView) ViewBindings.findChildViewById(rootView, id);
                if (plans != null) {
                  id = R.id.purchase_button;
                  RedistButton purchaseButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
                  if (purchaseButton != null) {
                    id = R.id.scroll_container;
                    BottomFadingEdgeScrollView scrollContainer =
                        (BottomFadingEdgeScrollView) ViewBindings.findChildViewById(rootView, id);
                    if (scrollContainer != null) {
                      id = R.id.skip_button;
                      TextView skipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (skipButton != null) {
                        id = R.id.subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                          id = R.id.title_text;
                          TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (titleText != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                              // top_shadow is the last lookup, so when only it is missing, every
                              // other view has already been found before the throw.
                              id = R.id.top_shadow;
                              View topShadow = ViewBindings.findChildViewById(rootView, id);
                              if (topShadow != null) {
                                // Verifies the root view type
                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                return new FragmentSubscriptionDiscountBinding(rootLayout, bottomContainer, bottomShadow,
                                        discountExpireText, discountText, featuresList, plans, purchaseButton,
                                        scrollContainer, skipButton, subtitleText, titleText, toolbar, topShadow);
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

    // Reached from whichever nested if failed; id names that view, and getResourceName turns it
    // into the package:type/entry form appended to the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
