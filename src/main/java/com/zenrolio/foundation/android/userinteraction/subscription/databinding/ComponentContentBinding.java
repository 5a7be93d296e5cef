/*
 * Binds a layout whose root is a BottomFadingEdgeScrollView containing a content container and its
 * background. bind requires both IDs to resolve, checks them in that order and keeps only the
 * scroll view as the root.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ComponentContentBinding implements ViewBinding {
  public final BottomFadingEdgeScrollView rootView;

  public ComponentContentBinding(BottomFadingEdgeScrollView rootView) {
    this.rootView = rootView;
  }

  public static ComponentContentBinding bind(View rootView) {
    // A missing content_container throws from the outer else before the background is looked up,
    // so the message names content_container.
    int id = R.id.content_container;
    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (container != null) {
      id = R.id.content_container_background;
      container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container != null) {
        // Verifies the root view type
        BottomFadingEdgeScrollView scrollView = (BottomFadingEdgeScrollView) rootView;
        return new ComponentContentBinding(scrollView);
      } else {
        // By this point id has already been switched to content_container_background, so the
        // message names the background view.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
    } else {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
  }

  @Override
  public BottomFadingEdgeScrollView getRoot() {
    return rootView;
  }
}
