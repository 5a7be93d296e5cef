/*
 * Provides paired light and dark colors and action bar item backgrounds for a themes screen. Each
 * value is read from resources only on first access, then cached by Kotlin's synchronized lazy
 * delegate. Every field is a Lazy wrapper, so readers go through value; the two title functions
 * unwrap the title colors as plain Int.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

internal class ThemeValues(context: Context) {

    /**
     * The type is Lazy<Int>, not Int. Each lambda captures the constructor's context and uses its
     * theme when resolving the color.
     */
    val activityBackgroundLight = lazy { ContextCompat.getColor(context, R.color.themes_activity_bg_light) }
    val activityBackgroundDark = lazy { ContextCompat.getColor(context, R.color.themes_activity_bg_dark) }

    val activityTitleLight =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_title_light) }
    val activityTitleDark =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_title_dark) }

    val statusBarLight =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_status_bar_light) }
    val statusBarDark =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_status_bar_dark) }

    val themeBorderLight =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_theme_border_light) }
    val themeBorderDark =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_theme_border_dark) }

    val navigationBarLight =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_navigation_bar_light) }
    val navigationBarDark =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_navigation_bar_dark) }

    val actionBarLight =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_action_bar_light) }
    val actionBarDark =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_action_bar_dark) }

    val actionBarDividerLight =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_action_bar_divider_light) }
    val actionBarDividerDark =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_action_bar_divider_dark) }

    val labelLight =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_label_light) }
    val labelDark =
        lazy { ContextCompat.getColor(context, R.color.themes_activity_label_dark) }

    // The style is applied to a new theme of the context's resources before the drawable is
    // loaded, so the context's own theme is left as it is.
    val actionBarItemLightBackground = lazy {
        // checkNotNull turns a null drawable into an IllegalStateException on first access. The
        // drawable is created once, so every reader shares one instance, and any state change on
        // it is seen by all.
        val resource = R.drawable.action_bar_item_background
        val theme = context.resources.newTheme()
        theme.applyStyle(R.style.Theme_AppCompat_Light, true)
        checkNotNull(ResourcesCompat.getDrawable(context.resources, resource, theme))
    }

    /**
     * This repeats the light variant with the non-light AppCompat style, so theme attributes
     * inside the drawable resolve to their dark values.
     */
    val actionBarItemDarkBackground = lazy {
        val resource = R.drawable.action_bar_item_background
        val theme = context.resources.newTheme()
        theme.applyStyle(R.style.Theme_AppCompat, true)
        checkNotNull(ResourcesCompat.getDrawable(context.resources, resource, theme))
    }

    /**
     * Reading value here runs the color lookup on the first call. Casting to Number and calling
     * toInt returns the same Int.
     */
    fun titleColorDark(): Int = (activityTitleDark.value as Number).toInt()

    fun titleColorLight(): Int = (activityTitleLight.value as Number).toInt()
}
