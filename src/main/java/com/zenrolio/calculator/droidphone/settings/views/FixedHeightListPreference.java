package com.zenrolio.calculator.droidphone.settings.views;

import android.content.Context;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import app.settingsui.PreferenceState;

/** A ListPreference row of fixed height; state tells whether the pro-only setting is usable. */
public class FixedHeightListPreference extends ListPreference {

    public PreferenceState state;

    public FixedHeightListPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        FixedHeight.apply(holder.itemView);
    }

    /** A pro-only row (state set) opens its dialog through its click listener, which checks pro first. */
    @Override
    protected void onClick() {
        if (state == null) {
            super.onClick();
        }
    }
}
