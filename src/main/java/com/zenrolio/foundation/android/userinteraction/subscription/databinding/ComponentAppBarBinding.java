/*
 * Binds the app bar layout: a FrameLayout root with a close button, its container and a title text
 * view. inflate builds the view tree and passes it to bind, which resolves the children by ID.
 * Each successful lookup guards the next, and one shared throw at the end reports whichever ID was
 * tried last.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

public final class ComponentAppBarBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public final FrameLayout closeButtonContainer;

  public final NoEmojiSupportTextView titleText;

  public ComponentAppBarBinding(FrameLayout rootView, FrameLayout closeButtonContainer,
                                NoEmojiSupportTextView titleText) {
    this.rootLayout = rootView;
    this.closeButtonContainer = closeButtonContainer;
    this.titleText = titleText;
  }

  public static ComponentAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which bind needs; parent still supplies the layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.component_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentAppBarBinding bind(View rootView) {
    int id = R.id.close_button;
    ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (closeButton != null) {
      id = R.id.close_button_container;
      FrameLayout closeButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeButtonContainer != null) {
        id = R.id.title;
        NoEmojiSupportTextView titleText = (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          return new ComponentAppBarBinding((FrameLayout) rootView, closeButtonContainer, titleText);
        }
      }
    }

    // Reached when any lookup returns null; id still holds that lookup's ID, for example title if
    // only the title is missing.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
