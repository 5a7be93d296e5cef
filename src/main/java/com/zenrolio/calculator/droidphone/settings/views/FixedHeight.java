package com.zenrolio.calculator.droidphone.settings.views;

import android.util.TypedValue;
import android.view.View;

/** Gives a settings row at least the theme's standard list item height; a row with a summary grows to show it. */
final class FixedHeight {

    private FixedHeight() {
    }

    static void apply(View itemView) {
        TypedValue value = new TypedValue();
        if (itemView.getContext().getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, value, true)) {
            int height = (int) value.getDimension(itemView.getResources().getDisplayMetrics());
            itemView.setMinimumHeight(height);
        }
    }
}
