/*
 * A switch row that keeps SwitchPreferenceCompat's behaviour and only adds the theme's list item
 * minimum height on each bind.
 */
package com.zenrolio.calculator.droidphone.settings.views;

import android.content.Context;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

/** A switch settings row of fixed height. */
public class FixedHeightSwitchPreferenceCompat extends SwitchPreferenceCompat {

    public FixedHeightSwitchPreferenceCompat(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // If the theme does not resolve listPreferredItemHeight, FixedHeight leaves the row's
        // height unchanged.
        FixedHeight.apply(holder.itemView);
    }
}
