@file:JvmName("TypefaceFunctions")

package ui.font

import android.content.Context
import android.graphics.Typeface

/** The typeface in the given weight (see TypefacesKt.createTypeface). */
fun createTypeface(context: Context, typeface: Typeface?, fontWeight: FontWeight): Typeface =
    TypefacesKt.createTypeface(context, typeface, fontWeight)

/** The default typeface in the given weight. */
fun createDefaultTypeface(context: Context, fontWeight: FontWeight): Typeface =
    TypefacesKt.createDefaultTypeface(context, fontWeight)
