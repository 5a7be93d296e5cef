/*
 * Binds a layout whose root is a FrameLayout holding a fragment container, a progress bar and a
 * separate progress view. bind looks each child up by ID in a fixed order and fails fast with a
 * NullPointerException naming the first ID that did not resolve. A binding is therefore only
 * returned when all three IDs are found under the root.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ProgressBar progressBar;

  public final View progressView;

  public ActivitySubscriptionBinding(FrameLayout rootView, ProgressBar progressBar, View progressView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressView = progressView;
  }

  public static ActivitySubscriptionBinding bind(View rootView) {
    // The fragment container is checked first; if it is absent, the message names
    // fragment_container and the progress lookups never run.
    int id = R.id.fragment_container;
    FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // id is reassigned before each lookup so that whichever branch throws reports the ID that
    // failed, for example progress_view when only that view is absent.
    id = R.id.progress_bar;
    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
    if (progressBar != null) {
      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView != null) {
        // Verifies the root view type
        FrameLayout rootLayout = (FrameLayout) rootView;
        return new ActivitySubscriptionBinding(rootLayout, progressBar, progressView);
      } else {
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
    } else {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
