/*
 * A preference row that binds like any other and then turns off clicks and focus on its view.
 */
package com.zenrolio.calculator.droidphone.settings.views;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/** An empty, unselectable settings row used as a spacer. */
public class EmptyPreference extends Preference {

    public EmptyPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // This runs after the superclass bind, which sets clickable and focusable from the
        // preference's own state. In the other order, the bind would undo these settings.
        holder.itemView.setClickable(false);
        holder.itemView.setFocusable(false);
    }
}
