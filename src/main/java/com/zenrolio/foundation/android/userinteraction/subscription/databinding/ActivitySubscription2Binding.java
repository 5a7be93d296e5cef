/*
 * Binds a layout whose root view is itself a FragmentContainerView and looks up no child views:
 * bind casts the given view, and getRoot hands back that same instance.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySubscription2Binding implements ViewBinding {
  public final FragmentContainerView rootView;

  public ActivitySubscription2Binding(FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  public static ActivitySubscription2Binding bind(View rootView) {
    // The explicit check turns a null argument into a NullPointerException naming rootView,
    // because casting null succeeds in Java and would otherwise yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Verifies the root view type
    FragmentContainerView containerView = (FragmentContainerView) rootView;
    return new ActivitySubscription2Binding(containerView);
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }
}
