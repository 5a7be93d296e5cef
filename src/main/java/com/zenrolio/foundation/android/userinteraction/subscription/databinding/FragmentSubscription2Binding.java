package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

/**
 * Root must be a RelativeLayout with app_bar_container, content_container and prices_container,
 * each a FrameLayout.
 */
public final class FragmentSubscription2Binding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FrameLayout appBarContainer;

  public final FrameLayout contentContainer;

  public final FrameLayout pricesContainer;

  public FragmentSubscription2Binding(RelativeLayout rootView, FrameLayout appBarContainer, FrameLayout contentContainer,
                                      FrameLayout pricesContainer) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.contentContainer = contentContainer;
    this.pricesContainer = pricesContainer;
  }

  /**
   * Checks run in field order and stop at the first null; id then names that view in the single
   * throw below.
   */
  public static FragmentSubscription2Binding bind(View rootView) {
    int id = R.id.app_bar_container;
    FrameLayout appBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (appBarContainer != null) {
      id = R.id.content_container;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer != null) {
        id = R.id.prices_container;
        FrameLayout pricesContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (pricesContainer != null) {
          // Verifies the root view type
          RelativeLayout rootLayout = (RelativeLayout) rootView;
          // The root type is checked only once all three containers are found.
          return new FragmentSubscription2Binding(rootLayout, appBarContainer, contentContainer, pricesContainer);
        }
      }
    }

    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
