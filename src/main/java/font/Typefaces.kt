package font

import android.content.Context
import android.graphics.Typeface
import ui.font.FontWeight
import ui.font.TypefacesKt

/**
 * The typeface at the given weight (see ui.font.TypefacesKt.createTypeface).
 */
fun createTypeface(context: Context, typeface: Typeface?, weight: FontWeight): Typeface =
    TypefacesKt.createTypeface(context, typeface, weight)
