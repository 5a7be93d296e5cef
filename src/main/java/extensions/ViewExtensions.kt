package extensions

import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

/**
 * Converts a dimension in the given unit (TypedValue.COMPLEX_UNIT_*) to whole pixels.
 */
fun View.dimensionToPixels(unit: Int, value: Float): Int =
    TypedValue.applyDimension(unit, value, resources.displayMetrics).roundToInt()

/**
 * Throws an UnsupportedOperationException with the message.
 */
fun fail(message: String): Nothing = throw UnsupportedOperationException(message)
