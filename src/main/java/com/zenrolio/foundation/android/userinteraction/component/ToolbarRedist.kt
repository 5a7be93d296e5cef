/*
 * A MaterialToolbar that paints a thin line along its bottom edge and ties that line to its
 * elevation. When the line is hidden, elevation is zero; when it is shown, the elevation captured
 * at construction is used. The starting state and the line height come from styled attributes read
 * once in init. setShadowVisibility changes both later and triggers a redraw.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.userinteraction.R
import com.google.android.material.appbar.MaterialToolbar
import kotlin.math.roundToInt

class ToolbarRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle,
) : MaterialToolbar(context, attrs, defStyleAttr) {
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(getContext(), R.color.redist_stroke)
    }

    private var shadowVisible = true
    private val shadowHeight: Float
    private var defaultElevation = elevation

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarRedist, defStyleAttr, 0)
        // If the attribute is absent, the line starts visible.
        shadowVisible = typedArray.getBoolean(R.styleable.ToolbarRedist_toolbarShowShadowByDefault, true)

        // Calculate default thickness: 0.5dp converted to pixels
        val defaultShadowHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0.5f,
            Resources.getSystem().displayMetrics,
        ).roundToInt()

        // A height set in XML overrides the 0.5dp default; for example, at density 3 the default
        // is 1.5px, which rounds to 2px.
        shadowHeight = typedArray.getDimensionPixelSize(R.styleable.ToolbarRedist_toolbarShadowHeight, defaultShadowHeightPx).toFloat()

        // Captured before the zeroing below, so setShadowVisibility(true) can restore the styled
        // elevation.
        defaultElevation = elevation

        if (!shadowVisible) {
            elevation = 0f
        }

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (shadowVisible) {
            // Drawn after the toolbar's own content, covering the bottom shadowHeight pixels
            // across the full width.
            canvas.drawRect(0f, height - shadowHeight, width.toFloat(), height.toFloat(), shadowPaint)
        }
    }

    /**
     * Toggles the visibility of the shadow below the toolbar.
     * @param visible If true, shows the shadow. If false, hides it.
     */
    fun setShadowVisibility(visible: Boolean) {
        // Repeated calls with the current value change nothing and skip the redraw.
        if (shadowVisible != visible) {
            shadowVisible = visible
            elevation = if (visible) {
                defaultElevation
            } else {
                0f
            }
            // onDraw is the only place the line is painted, so a redraw is needed to show or hide
            // it.
            invalidate()
        }
    }
}
