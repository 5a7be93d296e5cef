package app.colorpicker

import android.content.Context
import android.text.SpannedString
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import java.text.NumberFormat

/** The paywall title with its highlighted part (see SubscriptionTextFormatter). */
fun createHighlightedText(context: Context, config: SubscriptionConfig): SpannedString =
    SubscriptionTextFormatter.createHighlightedText(context, config)

/** The number format of the app's current locale (see NumberFormats). */
fun numberFormat(): NumberFormat = NumberFormats.getNumberFormat()
