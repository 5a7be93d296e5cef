/*
 * Binds a promotion feature list item, whose root is a ConstraintLayout, to its description, icon,
 * title and type views. bind checks five children in a fixed order, including a linearLayout
 * container that the binding does not keep. It throws a NullPointerException naming the first id
 * it cannot find. The constructed binding only holds references and does no view setup.
 */
package com.zenrolio.foundation.android.userinteraction.promotion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.promotion.R;

public final class ItemPromotionFeaturesFeatureBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView description;

  public final ImageView icon;

  public final TextView title;

  public final TextView type;

  public ItemPromotionFeaturesFeatureBinding(ConstraintLayout rootView, TextView description, ImageView icon, TextView title,
      TextView type) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
    this.type = type;
  }

  public static ItemPromotionFeaturesFeatureBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies the missing child
    // for the error message.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // linearLayout must be present for bind to succeed, even though no field stores it.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ItemPromotionFeaturesFeatureBinding(root, description, icon, title, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
