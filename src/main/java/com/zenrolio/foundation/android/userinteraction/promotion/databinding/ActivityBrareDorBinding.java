/*
 * Binds the promotion features screen layout, whose root is a ConstraintLayout, to typed fields
 * for its got-it button, RecyclerView and toolbar. bind looks up each required child by id and
 * returns a binding only when all three are found. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.zenrolio.foundation.android.userinteraction.promotion.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.ToolbarRedist;
import com.zenrolio.foundation.android.userinteraction.promotion.R;

public final class ActivityBrareDorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RedistButton gotItButton;

  public final RecyclerView recyclerView;

  public final ToolbarRedist toolbar;

  public ActivityBrareDorBinding(ConstraintLayout rootView, RedistButton gotItButton, RecyclerView recyclerView,
      ToolbarRedist toolbar) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public static ActivityBrareDorBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.promotion_features_got_it_button;
      RedistButton gotItButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarRedist toolbar = (ToolbarRedist) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is not searched for; a root that is not a ConstraintLayout fails here with
      // a ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ActivityBrareDorBinding(root, gotItButton, recyclerView, toolbar);
    }
    // getResourceName turns the numeric id into its resource name, such as package:id/toolbar, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
