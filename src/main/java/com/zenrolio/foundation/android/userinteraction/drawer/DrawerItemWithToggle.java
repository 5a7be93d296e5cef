/*
 * Builds a navigation-drawer row with a text label, an optional leading icon and a SwitchCompat
 * toggle, inflated from drawer_item_with_toggle. The three-argument constructor reads the label,
 * icon, text color and text size from standard Android attributes. It then reads the thumb and
 * track tints and the initial checked state from the DrawerSwitchItem styleable.
 * setOnClickListener installs handler objects on both the row and the switch, and a null listener
 * removes both. The text view, switch and icon are exposed through public fields and getters.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Arrays;

import app.calculator4.ActionClickListener;
import app.calculator4.CheckedChangeHandler;

import ui.drawer.DrawableScaler;

public class DrawerItemWithToggle extends FrameLayout
{

  public final TextView textView;

  public final SwitchCompat toggle;

  /**
   * Resolved once in the constructor, preferring drawableStart over drawableLeft; it is null when
   * neither attribute is set.
   */
  public final Drawable icon;

  public DrawerItemWithToggle(Context context)
  {
    this(context, null);
  }

  public DrawerItemWithToggle(Context context, AttributeSet attrs)
  {
    // -1 is passed as the default style attribute, so both shorter constructors end up in the
    // three-argument one.
    this(context, attrs, -1);
  }

  public DrawerItemWithToggle(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    // Inflation must come first, because the findViewById calls below look up children that this
    // layout adds.
    inflate(getContext(), R.layout.drawer_item_with_toggle, this);

    textView = findViewById(R.id.text);
    toggle = findViewById(R.id.toggle);

    TypedArray localTypedArray;
    int[] arrayOfInt = {
            android.R.attr.drawableLeft,
            android.R.attr.drawableStart,
            android.R.attr.text,
            android.R.attr.textColor,
            android.R.attr.textSize};
    // obtainStyledAttributes expects the attribute ids in ascending order. The sorted array also
    // lets binarySearch turn each attribute id into its index in the TypedArray.
    Arrays.sort(arrayOfInt);
    localTypedArray = context.obtainStyledAttributes(attrs, arrayOfInt);

    // RTL support
    Drawable icon = localTypedArray.getDrawable(Arrays.binarySearch(arrayOfInt, android.R.attr.drawableStart));
    if (icon == null)
      icon = localTypedArray.getDrawable(Arrays.binarySearch(arrayOfInt, android.R.attr.drawableLeft));
    this.icon = icon;

    textView.setText(localTypedArray.getText(Arrays.binarySearch(arrayOfInt, android.R.attr.text)));
    textView.setTextColor(localTypedArray.getColor(Arrays.binarySearch(arrayOfInt, android.R.attr.textColor), -16777216));
    // A size of 0 marks the attribute as unset, and the layout's own text size is then kept.
    // getDimension returns pixels, hence unit 0 (pixels) in setTextSize.
    float size = localTypedArray.getDimension(Arrays.binarySearch(arrayOfInt, android.R.attr.textSize), 0.0F);
    localTypedArray.recycle();
    if (size != 0.0F)
      textView.setTextSize(0, size);
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    // Index 0 of each color array pairs with the not-checked state, and index 1 pairs with the
    // checked state.
    int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
    int[] thumbColors = new int[2];
    int[] trackColors = new int[2];
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawerSwitchItem, defStyleAttr, 0);
    // -1 is the "not set" default. Each tint list is applied only when both of its colors were
    // provided; otherwise the switch keeps its existing tint.
    int checkedThumbColor = a.getColor(Arrays.binarySearch(R.styleable.DrawerSwitchItem, R.attr.thumbColor), -1);
    int uncheckedThumbColor = a.getColor(Arrays.binarySearch(R.styleable.DrawerSwitchItem, R.attr.thumbColorChecked), -1);
    int checkedTrackColor = a.getColor(Arrays.binarySearch(R.styleable.DrawerSwitchItem, R.attr.trackColor), -1);
    int uncheckedTrackColor = a.getColor(Arrays.binarySearch(R.styleable.DrawerSwitchItem, R.attr.trackColorChecked), -1);
    thumbColors[0] = checkedThumbColor;
    thumbColors[1] = uncheckedThumbColor;
    trackColors[0] = checkedTrackColor;
    trackColors[1] = uncheckedTrackColor;
    if (checkedThumbColor != -1 && uncheckedThumbColor != -1)
      toggle.setThumbTintList(new ColorStateList(states, thumbColors));
    if (checkedTrackColor != -1 && uncheckedTrackColor != -1)
      toggle.setTrackTintList(new ColorStateList(states, trackColors));
    toggle.setChecked(a.getBoolean(
            R.styleable.DrawerSwitchItem_android_checked,
            false));

    // Runs with textView's compound icon already set and before the second TypedArray is recycled.
    DrawableScaler.applyIconScale(textView, attrs);

    a.recycle();
  }

  public Drawable getIcon()
  {
    return this.icon;
  }

  public TextView getTextView()
  {
    return this.textView;
  }

  public SwitchCompat getToggle()
  {
    return this.toggle;
  }

  public void setChecked(boolean checked)
  {
    toggle.setChecked(checked);
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener)
  {
    // A null listener detaches the handlers from both the row and the switch, so neither keeps an
    // old handler.
    if (listener == null)
    {
      super.setOnClickListener(null);
      toggle.setOnCheckedChangeListener(null);
    }
    else
    {
      // The switch's check-change handler receives both this row and the caller's listener, while
      // the row's own click handler receives only this row.
      toggle.setOnCheckedChangeListener(new CheckedChangeHandler(2, DrawerItemWithToggle.this, listener));
      super.setOnClickListener(new ActionClickListener(DrawerItemWithToggle.this, 8));
    }
  }
}
