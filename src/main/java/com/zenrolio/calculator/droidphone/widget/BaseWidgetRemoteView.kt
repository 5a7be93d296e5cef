/*
 * Base class for the widget RemoteViews. It inflates the given layout from the app's own package,
 * and its constructor shows the previous-display row and its three dividers only in tall widgets.
 */
package com.zenrolio.calculator.droidphone.widget

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import com.zenrolio.calculator.droidphone.calculatorplusresources.R

abstract class BaseWidgetRemoteView(context: Context, isTallWidget: Boolean, @LayoutRes layoutId: Int) :
    RemoteViews(context.packageName, layoutId) {

    init {
        // GONE rather than INVISIBLE, so short widgets give that space to other views.
        val newVisibility = if (isTallWidget) View.VISIBLE else View.GONE
        setViewVisibility(R.id.display_top_divider_large, newVisibility)
        setViewVisibility(R.id.previous_display_divider, newVisibility)
        setViewVisibility(R.id.previous_display, newVisibility)
        setViewVisibility(R.id.display_bottom_divider_large, newVisibility)
    }
}
