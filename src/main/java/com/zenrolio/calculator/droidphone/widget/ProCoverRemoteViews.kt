/*
 * Builds the widget face shown in place of the calculator. It uses the dark or light premium cover
 * layout, hides the title image, and sends a tap on the cover root to the app's main activity with
 * the start-subscription action.
 */
package com.zenrolio.calculator.droidphone.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase
import com.zenrolio.calculator.droidphone.freecalculatorplusresources.R
import com.zenrolio.foundation.android.ZenrolioApplication
import app.pendingintent.PendingIntents

class ProCoverRemoteViews(context: Context, isTallWidget: Boolean, isDarkTheme: Boolean) :
    BaseWidgetRemoteView(context, isTallWidget, if (isDarkTheme) R.layout.widget_cover_premium_dark else R.layout.widget_cover_premium_light) {

    init {
        // INVISIBLE keeps the image's space in the layout.
        setViewVisibility(R.id.title_image, View.INVISIBLE)

        // Construction throws ClassCastException unless the application instance is a
        // CalculatorApplicationDelegateBase.
        val app = (ZenrolioApplication.getInstance() as CalculatorApplicationDelegateBase)
        val intent = Intent(context, app.getMainActivityClass())
            .setAction("action.start_subscription")

        val flags = PendingIntent.FLAG_UPDATE_CURRENT

        setOnClickPendingIntent(
            R.id.cover_root,
            PendingIntents.createActivityPendingIntent(intent, flags, 8)
        )
    }
}
