/*
 * A MaterialRadioButton that, once constructed, tints its button from a fixed two-entry color
 * state list: the theme's accent color when checked, and a secondary text color when enabled but
 * not checked.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.userinteraction.R
import com.google.android.material.radiobutton.MaterialRadioButton
import app.theme.ThemeUtils

class RadioButtonRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.radioButtonStyle,
) : MaterialRadioButton(context, attrs, defStyleAttr) {
    init {
        // A state list uses the first row that matches, so the checked row must come first;
        // otherwise a checked, enabled button would get the secondary color.
        val stateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled),
            ),
            intArrayOf(
                ThemeUtils.resolveAttributeInt(context, R.attr.colorAccent),
                ContextCompat.getColor(context, R.color.redist_text_secondary),
            ),
        )
        // The init block runs after the superclass constructor, so this replaces any tint set from
        // XML or a style.
        buttonTintList = stateList
    }
}
