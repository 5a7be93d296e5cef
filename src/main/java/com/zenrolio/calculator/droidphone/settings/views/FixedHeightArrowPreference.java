/*
 * A plain preference row that gets the theme's list item minimum height through FixedHeight each
 * time it is bound.
 */
package com.zenrolio.calculator.droidphone.settings.views;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/** A settings row of fixed height that opens another screen. */
public class FixedHeightArrowPreference extends Preference {

    public FixedHeightArrowPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Runs after the superclass has set up the row view, so the minimum height lands on
        // whichever view this row is currently bound to.
        FixedHeight.apply(holder.itemView);
    }
}
