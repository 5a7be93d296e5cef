package com.zenrolio.foundation.android.userinteraction.themes

import android.content.Context
import a0.a0_2
import f0.a_2
import h0.g_2
import me.f_2

internal class ThemeValues(context: Context) {

    val activityBackgroundLight = f_2.b { a_2.b(context, R.color.themes_activity_bg_light) }
    val activityBackgroundDark = f_2.b { a_2.b(context, R.color.themes_activity_bg_dark) }

    val activityTitleLight =
        f_2.b { a_2.b(context, R.color.themes_activity_title_light) }
    val activityTitleDark =
        f_2.b { a_2.b(context, R.color.themes_activity_title_dark) }

    val statusBarLight =
        f_2.b { a_2.b(context, R.color.themes_activity_status_bar_light) }
    val statusBarDark =
        f_2.b { a_2.b(context, R.color.themes_activity_status_bar_dark) }

    val themeBorderLight =
        f_2.b { a_2.b(context, R.color.themes_activity_theme_border_light) }
    val themeBorderDark =
        f_2.b { a_2.b(context, R.color.themes_activity_theme_border_dark) }

    val navigationBarLight =
        f_2.b { a_2.b(context, R.color.themes_activity_navigation_bar_light) }
    val navigationBarDark =
        f_2.b { a_2.b(context, R.color.themes_activity_navigation_bar_dark) }

    val actionBarLight =
        f_2.b { a_2.b(context, R.color.themes_activity_action_bar_light) }
    val actionBarDark =
        f_2.b { a_2.b(context, R.color.themes_activity_action_bar_dark) }

    val actionBarDividerLight =
        f_2.b { a_2.b(context, R.color.themes_activity_action_bar_divider_light) }
    val actionBarDividerDark =
        f_2.b { a_2.b(context, R.color.themes_activity_action_bar_divider_dark) }

    val labelLight =
        f_2.b { a_2.b(context, R.color.themes_activity_label_light) }
    val labelDark =
        f_2.b { a_2.b(context, R.color.themes_activity_label_dark) }

    // The style is applied to the context's own theme before the drawable is loaded.
    val actionBarItemLightBackground = a0_2.Z0 {
        val resource = R.drawable.action_bar_item_background
        val theme = context.theme
        // applyStyle with force set to true replaces attributes already set in the context's own
        // theme, so the change stays for everything else using this context.
        theme.applyStyle(R.style.Theme_AppCompat_Light, true)
        // checkNotNull throws IllegalStateException when no drawable comes back.
        checkNotNull(g_2.a_2.a(context.resources, resource, theme))
    }

    val actionBarItemDarkBackground = a0_2.Z0 {
        val resource = R.drawable.action_bar_item_background
        val theme = context.theme
        // Both drawable blocks change the same theme object, so whichever style is applied last
        // stays in effect afterwards.
        theme.applyStyle(R.style.Theme_AppCompat, true)
        checkNotNull(g_2.a_2.a(context.resources, resource, theme))
    }

    /**
     * The cast throws ClassCastException if the held value is not a Number.
     */
    fun titleColorDark(): Int = (activityTitleDark.value as Number).toInt()

    fun titleColorLight(): Int = (activityTitleLight.value as Number).toInt()
}
