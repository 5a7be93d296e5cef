package theme

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** The colour the theme attribute names (see [ThemeAttributes.resolveColorAttribute]). */
@ColorInt
fun Context.resolveColorAttribute(@AttrRes attr: Int): Int = ThemeAttributes.resolveColorAttribute(this, attr)

/** The colour state list the theme attribute names (see [ThemeAttributes.resolveColorStateList]). */
fun Context.resolveColorStateList(@AttrRes attr: Int): ColorStateList = ThemeAttributes.resolveColorStateList(this, attr)
