/*
 * Binds the main subscription screen: a ConstraintLayout root with a close button, a RecyclerView
 * of features, a layered image made of an ImageClipper with background and foreground images, a
 * plans view, purchase and skip buttons, and a title. There is no inflate method, so callers pass
 * an already inflated view to bind. bind walks ten IDs in a fixed nested order and constructs the
 * binding only after all of them resolve. The shared throw at the end reports the first ID that
 * did not resolve.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.purchase.BottomCenteredImageView;
import com.zenrolio.foundation.android.userinteraction.purchase.ImageClipper;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView;

/**
 * The fields are public and final, so callers read the views directly and cannot replace them
 * after construction.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView closeButton;

  public final RecyclerView features;

  public final ImageClipper image;

  public final ImageView imageBackground;

  public final BottomCenteredImageView imageForeground;

  public final PlansView plans;

  public final RedistButton purchaseButton;

  public final TextView skipButton;

  public final TextView titleText;

  public FragmentSubscriptionBinding(ConstraintLayout rootView, ImageView closeButton, RecyclerView features, ImageClipper image,
                                     ImageView imageBackground, BottomCenteredImageView imageForeground,
                                     PlansView plans, RedistButton purchaseButton, TextView skipButton,
                                     TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.features = features;
    this.image = image;
    this.imageBackground = imageBackground;
    this.imageForeground = imageForeground;
    this.plans = plans;
    this.purchaseButton = purchaseButton;
    this.skipButton = skipButton;
    this.titleText = titleText;
  }

  /**
   * Each successful lookup guards the next, so the order of the ifs is the order in which missing
   * views are found, and only the first missing view is ever reported.
   */
  public static FragmentSubscriptionBinding bind(View rootView) {
    int id = R.id.close_button;
    ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (closeButton != null) {
      // The container is checked right after the close button; if it is absent, the message names
      // close_button_container.
      id = R.id.close_button_container;
      FrameLayout closeButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeButtonContainer != null) {
        id = R.id.features;
        RecyclerView features = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (features != null) {
          id = R.id.image;
          ImageClipper image = (ImageClipper) ViewBindings.findChildViewById(rootView, id);
          if (image != null) {
            id = R.id.image_background;
            ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBackground != null) {
              id = R.id.image_foreground;
              BottomCenteredImageView imageForeground =
                  (BottomCenteredImageView) ViewBindings.findChildViewById(rootView, id);
              if (imageForeground != null) {
                id = R.id.plans;
                PlansView plans = (PlansView) ViewBindings.findChildViewById(rootView, id);
                if (plans != null) {
                  id = R.id.purchase_button;
                  RedistButton purchaseButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
                  if (purchaseButton != null) {
                    id = R.id.skip_button;
                    TextView skipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (skipButton != null) {
                      // The layout ID here is title, while the field it fills is called titleText.
                      id = R.id.title;
                      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (titleText != null) {
                        // Verifies the root view type
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        return new FragmentSubscriptionBinding(rootLayout, closeButton, features, image, imageBackground,
                                imageForeground, plans, purchaseButton, skipButton, titleText);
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

    // id is updated before each lookup, so for a layout missing only skip_button the message is
    // "Missing required view with ID: " followed by that ID's resource name, which getResourceName
    // returns in package:type/entry form.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
