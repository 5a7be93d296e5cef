/*
 * Binds a promotion features title item whose whole layout is a single TextView, so the root view
 * is the title itself and no child lookup is needed.
 */
package com.zenrolio.foundation.android.userinteraction.promotion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemPromotionFeaturesTitleBinding implements ViewBinding {
  private final TextView rootView;

  public ItemPromotionFeaturesTitleBinding(TextView rootView) {
    this.rootView = rootView;
  }


  public static ItemPromotionFeaturesTitleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with a ClassCastException.
    TextView title = (TextView) rootView;

    return new ItemPromotionFeaturesTitleBinding(title);
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
