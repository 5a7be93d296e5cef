/*
 * A drawer row with a toggle, where one click listener serves both the row and its switch.
 * setOnClickListener registers the listener on the row as usual and also wraps it, together with
 * index 0 and this item, in a CheckedChangeHandler set on the toggle. setLeftDrawable puts an icon
 * at the start of the row's text.
 */
package com.zenrolio.calculator.droidphone;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.zenrolio.foundation.android.userinteraction.drawer.DrawerItemWithToggle;

import app.calculator4.CheckedChangeHandler;

public class CalculatorDrawerSwitchItem extends DrawerItemWithToggle {
   public static final int DEFAULT_INDEX = 0;
   public boolean allowSwitch = true;

   public CalculatorDrawerSwitchItem(Context context) {
      super(context);
   }

   public CalculatorDrawerSwitchItem(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public CalculatorDrawerSwitchItem(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public void setAllowSwitch(boolean allowSwitch) {
      this.allowSwitch = allowSwitch;
   }

   public void setLeftDrawable(Drawable drawable) {
      // Only the left slot is filled; passing null for the other three clears any icon already
      // there.
      this.getTextView().setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
   }

   @Override
   public void setOnClickListener(View.OnClickListener listener) {
      super.setOnClickListener(listener);
      this.getToggle().setOnCheckedChangeListener(new CheckedChangeHandler(0, this, listener));
   }
}
