package app.theme

import android.content.Context
import android.util.TypedValue

/** Resolves a theme attribute of this context's theme into typedValue (see ThemeUtils). */
fun Context.resolveAttribute(themeAttr: Int, typedValue: TypedValue, resolveRefs: Boolean) =
    ThemeUtils.resolveAttribute(this, themeAttr, typedValue, resolveRefs)

/** The data word of a theme attribute, such as a color (see ThemeUtils). */
fun Context.resolveAttributeData(themeAttr: Int, typedValue: TypedValue, resolveRefs: Boolean): Int =
    ThemeUtils.resolveAttributeData(this, themeAttr, typedValue, resolveRefs)

/** The color a theme attribute resolves to, references followed. */
fun Context.getThemeColor(themeAttr: Int): Int = ThemeUtils.resolveAttributeInt(this, themeAttr)
