/*
 * A ScrollView whose fading edge shows only at the bottom, and which calls an optional callback
 * after each scroll change.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class BottomFadingEdgeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    var scrollChanged: (() -> Unit)? = null

    /**
     * Zero strength hides the top fade, while the bottom keeps its default strength.
     */
    override fun getTopFadingEdgeStrength(): Float = 0f

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The callback gets no offsets, so listeners read scroll position from the view.
        scrollChanged?.invoke()
    }
}
