/*
 * Builds the calculator widget in one pass. The constructor reads current values from the
 * CalculatorView, fills the current and previous displays, wires each button in buttonIdsByKey to
 * a broadcast carrying its key code, and picks theme drawables for the clear and separator
 * buttons. Each EntryData passes through formatDisplay, which formats its operands with
 * formatDecimal and combines the pieces with join. Values are read only once, so later view-model
 * changes appear only in a newly built instance.
 */
package com.zenrolio.calculator.droidphone.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.SpannedString
import androidx.core.text.buildSpannedString
import calculator.CalculatorView
import com.zenrolio.calculator.droidphone.calculatorplusresources.R
import app.calculator2.CalculatorConfig
import widgets.WidgetController
import app.fraction.DisplayNumber
import app.fraction.EntryData
import app.fraction.FractionOperation
import app.calculator3.LocaleNumberFormat
import app.pendingintent.PendingIntents
import widget.WidgetKey

/** Creates and customizes the RemoteViews to be displayed as a widget. */
class WidgetRemoteViews(
    private val context: Context,
    private val widgetController: WidgetController,
    widgetId: Int,
    private val isDarkTheme: Boolean,
    isTallWidget: Boolean,
    private val viewModel: CalculatorView
) : BaseWidgetRemoteView(
    context,
    isTallWidget,
    if (isDarkTheme) R.layout.widget_calculator_dark else R.layout.widget_calculator_light
) {
    init {
        // Click top layout -> open the calculator
        val packageName = context.packageName
        // Requires a launchable activity in this package: getLaunchIntentForPackage returns null
        // otherwise, and the !! then throws NullPointerException.
        val appIntent = context.packageManager.getLaunchIntentForPackage(packageName)!!
        val pendingIntent = PendingIntents.createActivityPendingIntent(appIntent, 0, 10)
        setOnClickPendingIntent(R.id.top_layout, pendingIntent)

        // current display
        setTextViewText(R.id.current_display, formatDisplay(viewModel.observeDisplayMode().value))

        // previous display: entries joined by an equals sign, empty when there is nothing to show
        val detailData = viewModel.observeDisplayState().value
        // For example, a state of 12 + 3 with digits 15 shows "12 + 3 = 15", with hair spaces
        // around the equals sign. Empty digits map to null and listOfNotNull drops them, leaving
        // "12 + 3".
        setTextViewText(
            R.id.previous_display,
            if (detailData.isEmpty()) "" else join(
                listOfNotNull(
                    formatDisplay(detailData),
                    viewModel.observeDigits().value.takeIf { !it.isEmpty() }?.let(::formatDisplay)
                ),
                "\u200a=\u200a"
            )
        )

        // keypad item click actions: send key code
        for ((keyCode, buttonId) in buttonIdsByKey) {
            val intent = Intent(context, widgetController.getWidgetProviderClass())
                .setAction("ACTION_KEYPAD_PRESS")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                .putExtra("EXTRA_KEY_CODE", keyCode)
            // Pending intents are matched without regard to extras, so under FLAG_UPDATE_CURRENT
            // one button could overwrite another's key code and widget id. A type built from the
            // key and the widget id keeps each button's intent distinct, including across several
            // widgets.
            intent.setType("$keyCode$widgetId")
            val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT
            val pendingIntentForKey = PendingIntents.createBroadcastPendingIntent(intent, buttonId, pendingFlags, 4)
            setOnClickPendingIntent(buttonId, pendingIntentForKey)
        }

        // update button clear and its pressed state
        setImageViewResource(
            R.id.button_clear,
            when (viewModel.observeHasError().value) {
                // An error state shows the all-clear drawable and any other state shows the plain
                // clear one; the button sends KEY_CLEAR in both cases.
                true -> if (isDarkTheme) R.drawable.material_dark_all_clear_selector else R.drawable.material_light_all_clear_selector
                false -> if (isDarkTheme) R.drawable.material_dark_clear_selector else R.drawable.material_light_clear_selector
            }
        )

        // keypad separator button: comma or period, following the decimal separator
        val decimalSeparator = (CalculatorConfig.getCalculator() as LocaleNumberFormat).decimalSeparator
        // Any separator other than ',' gets the period drawable, and the button sends KEY_DOT
        // either way.
        setImageViewResource(
            R.id.button_separator,
            if (decimalSeparator == ',')
                if (isDarkTheme) R.drawable.material_dark_comma_selector else R.drawable.material_light_comma_selector
            else
                if (isDarkTheme) R.drawable.material_dark_period_selector else R.drawable.material_light_period_selector
        )
    }

    /**
     * Serves both displays: the current display formats one EntryData, and the previous display
     * formats up to two. An error operand appears as ERROR_TEXT in its place.
     */
    private fun formatDisplay(data: EntryData): SpannedString {
        val display = data.leftDisplay
        // Both leftDisplay and rightDisplay must be DisplayNumber; any other type throws ClassCastException
        // here.
        val decimal = formatDecimal(display as DisplayNumber)
        // Empty parts are filtered out so no stray hair spaces remain. For example, "12", "+" and
        // an empty right display give "12 +".
        return join(
            listOf(
                decimal,
                data.label,
                formatDecimal(data.rightDisplay as DisplayNumber)
            ).filter { it.isNotEmpty() },
            "\u200a"
        )
    }

    companion object {
        /**
         * Lists 20 keys with their button views. The init loop attaches click actions only to
         * these views, and each view appears once, so each gets a single key code.
         */
        private val buttonIdsByKey: Map<WidgetKey, Int> = mapOf(
            WidgetKey.KEY_0 to R.id.button_0,
            WidgetKey.KEY_1 to R.id.button_1,
            WidgetKey.KEY_2 to R.id.button_2,
            WidgetKey.KEY_3 to R.id.button_3,
            WidgetKey.KEY_4 to R.id.button_4,
            WidgetKey.KEY_5 to R.id.button_5,
            WidgetKey.KEY_6 to R.id.button_6,
            WidgetKey.KEY_7 to R.id.button_7,
            WidgetKey.KEY_8 to R.id.button_8,
            WidgetKey.KEY_9 to R.id.button_9,
            WidgetKey.KEY_DOT to R.id.button_separator,
            WidgetKey.KEY_BACKSPACE to R.id.button_backspace,
            WidgetKey.KEY_CLEAR to R.id.button_clear,
            WidgetKey.KEY_PERCENT to R.id.button_percent,
            WidgetKey.KEY_INVERT_SIGN to R.id.button_invert_sign,
            WidgetKey.KEY_DIVIDE to R.id.button_divide,
            WidgetKey.KEY_MULTIPLY to R.id.button_multiply,
            WidgetKey.KEY_SUBTRACT to R.id.button_subtract,
            WidgetKey.KEY_ADD to R.id.button_add,
            WidgetKey.KEY_EQUALS to R.id.button_equals
        )

        /** Joins CharSequences to create a SpannedString. */
        internal fun join(list: List<CharSequence?>, separator: String): SpannedString {
            return buildSpannedString {
                // joinTo appends into the SpannableStringBuilder itself, so spans in the pieces,
                // such as the superscript from formatDecimal, are kept. With limit -1 nothing is
                // truncated, so truncated is never used. Both callers remove nulls first.
                list.joinTo(
                    buffer = this,
                    separator = separator,
                    prefix = "",
                    postfix = "",
                    limit = -1,
                    truncated = "..."
                )
            }
        }
    }
}

/** Formats a decimal; an exponent is rendered as a superscript through HTML. */
internal fun formatDecimal(n: DisplayNumber): CharSequence =
    when {
        // Errors show ERROR_TEXT alone; sign, number and exponent are ignored.
        n.isError -> FractionOperation.ERROR_TEXT
        // With no exponent the result is plain text; for example, sign2 "-" and number "42" give
        // "-42".
        n.exponent.isNullOrEmpty() -> n.sign2 + n.number
        else -> StringBuilder().apply {
            append(n.sign2)
            append(n.number)
            // Adds hair spaces around the multiplication sign, then 10, then tags that raise the
            // exponent twice and shrink it three times. For number 1.5, empty sign2, exponentSign
            // "-" and exponent 3, this reads 1.5 × 10 with a small raised -3.
            append("\u200a\u00d7\u200a10<sup><sup><small><small><small>")
            // Only a minus is written, so an exponent sign of "+" or any other value shows no
            // sign.
            n.exponentSign.takeIf { it == "-" }?.let { append(it) }
            append(n.exponent)
            append("</small></small></small></sup></sup>")
        }.toString()
            .let {
                // Both branches parse the markup into a Spanned with superscript and size spans.
                // API 24 and later use the overload that takes a mode; earlier versions use the
                // deprecated one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                else
                    @Suppress("DEPRECATION")
                    Html.fromHtml(it)
            }
    }
