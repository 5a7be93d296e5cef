/*
 * On each call, picks between the base provider's calculator views and the premium cover, passing
 * the theme and height flags through unchanged.
 */
package com.zenrolio.calculator.droidphone.widget

import android.content.Context
import app.widget.AppWidgetController
import app.widget.BaseWidgetProvider

/** Widget provider that shows the premium cover unless the subscription is active. */
class WidgetProvider : BaseWidgetProvider() {

    override fun createRemoteViews(
        context: Context,
        widgetController: AppWidgetController,
        widgetId: Int,
        isDarkTheme: Boolean,
        isTallWidget: Boolean
    ): BaseWidgetRemoteView {
        // Subscription.isActive() is read on every call; nothing is cached here.
        return if (Subscription.isActive()) {
            super.createRemoteViews(context, widgetController, widgetId, isDarkTheme, isTallWidget)
        } else {
            ProCoverRemoteViews(context, isTallWidget, isDarkTheme)
        }
    }
}
