/*
 * Drives home-screen calculator widgets from one shared calculator model. The constructor makes
 * sure the application is initialized, takes the CalculatorView from the decimal entry host, and
 * builds a child container whose presenter supplies the support behavior, the widget controller
 * and the entry actions. Key-press broadcasts run the matching entry action and evaluate the
 * calculator, then redraw every widget of the concrete subclass. The framework's update and resize
 * callbacks redraw through updateWidgets, which picks the theme and tall layout for each widget.
 * Subclasses can change only createRemoteViews; the broadcast callbacks are final.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.Event
import analytics.EventParam
import app.calc.entry.DecimalEntryActions
import app.calc.entry.DecimalEntryView
import calculator.CalculatorView
import app.calculator.PresenterFactory
import app.calculator4.ConfigActionHandler
import app.container.ManagedContainer
import app.platform2.PlatformSpecific
import app.support.SupportActions
import app.themes.ThemeMapper
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase
import com.zenrolio.calculator.droidphone.calculatorplusresources.R
import com.zenrolio.calculator.droidphone.widget.BaseWidgetRemoteView
import com.zenrolio.calculator.droidphone.widget.WidgetRemoteViews
import com.zenrolio.calculator.market.AndroidSupportBehavior
import com.zenrolio.foundation.android.ZenrolioApplication
import widget.WidgetKey
import theme.ThemeStore

abstract class BaseWidgetProvider : AppWidgetProvider() {

    private val application = ZenrolioApplication.getInstance() as CalculatorApplicationDelegateBase
    private val calculator: CalculatorView
    private val resolver: ManagedContainer.ContainerActivator
    private val supportBehavior: AndroidSupportBehavior
    private val widgetController: AppWidgetController

    init {
        // This runs each time the system constructs the receiver. If no activity is attached yet,
        // the app is set up with a null activity so the container can resolve the calculator
        // services.
        if (!application.activityAttached) {
            application.isFeatureEnabled = true
            application.initializeForActivity(null)
        }

        val decimalEntryView = application.container.resolve(DecimalEntryView::class.java)
        // The entry host gives its view model, the calculator the widget shows.
        calculator = decimalEntryView.state as CalculatorView

        val presenterFactory = application.container.getService(PresenterFactory::class.java)
        // Resolving the support behavior, widget controller and entry actions from this child
        // container gives them the presenter made by createPresenter.
        val childContainer = application.container.createChildContainer("WidgetProvider")
        presenterFactory.createPresenter(ConfigActionHandler(6), childContainer)
        resolver = childContainer.activator

        supportBehavior = resolver.resolve(SupportActions::class.java) as AndroidSupportBehavior
        // The app registers its controller under the widget controller's name.
        widgetController = resolver.resolve(widget.WidgetController::class.java) as AppWidgetController
    }

    /**
     * Subclasses override this to supply their own remote view type; by default it is built around
     * the shared calculator.
     */
    open fun createRemoteViews(
        context: Context,
        widgetController: AppWidgetController,
        appWidgetId: Int,
        useDarkTheme: Boolean,
        isTall: Boolean
    ): BaseWidgetRemoteView {
        return WidgetRemoteViews(context, widgetController, appWidgetId, useDarkTheme, isTall, calculator)
    }

    fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // Each widget is sized from its own options. A missing min-height reads as 0, which
            // counts as not tall unless the threshold resource is 0 or less.
            val sizeInfo = appWidgetManager.getAppWidgetOptions(appWidgetId)

            val minHeight = sizeInfo.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val tallThreshold = context.resources.getInteger(R.integer.widget_tall_threshold)
            // For example, with a threshold of 200, a widget reporting a min height of 250 dp gets
            // the tall layout and one reporting 180 does not.
            val isTall = minHeight >= tallThreshold

            // The theme is read again for each widget id, so a theme change shows up on the next
            // redraw without any cached value.
            val themeStore = application.container.getService(ThemeStore::class.java)
            val theme = ThemeMapper.mapTheme(themeStore)

            val remoteViews = createRemoteViews(context, widgetController, appWidgetId, theme.isDark, isTall)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    final override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // A resize redraws only the widget whose options changed, so it can switch between the
        // tall and short layouts.
        updateWidgets(context, appWidgetManager, intArrayOf(appWidgetId))
    }

    final override fun onEnabled(context: Context) {
        super.onEnabled(context)

        val isProVersion = supportBehavior.isPro()
        PlatformSpecific.getInstance().logger.trackEvent(
            Event("WidgetSystemLauncherWidgetAdd", EventParam(isProVersion, "isPro"))
        )
    }

    final override fun onReceive(context: Context, intent: Intent) {
        // super dispatches the standard widget broadcasts to onUpdate, onEnabled and the other
        // callbacks; only the key-press action is handled here.
        super.onReceive(context, intent)

        if (intent.action == ACTION_KEY_PRESS) {
            // Throws if the extra is missing. Keys are matched by ordinal, so reordering WidgetKey
            // changes which button each key runs, and ordinals above 19 throw.
            val keyCode = intent.getSerializableExtra(EXTRA_KEY_CODE) as WidgetKey
            val decimalEntryActions = resolver.resolve(DecimalEntryActions::class.java)
            val number = decimalEntryActions.number

            // Key order: digits 0-9, period, clear/backspace, then the function and operator buttons
            val action = when (keyCode.ordinal) {
                // For example, ordinal 4 maps to number.fourInput, and ordinal 13 maps to the
                // percent action.
                0 -> number.zeroInput
                1 -> number.oneInput
                2 -> number.twoInput
                3 -> number.threeInput
                4 -> number.fourInput
                5 -> number.fiveInput
                6 -> number.sixInput
                7 -> number.sevenInput
                8 -> number.eightInput
                9 -> number.nineInput
                10 -> decimalEntryActions.decimalPointAction
                11 -> number.backspaceRequest
                12 -> decimalEntryActions.clearAction
                13 -> decimalEntryActions.percentAction
                14 -> decimalEntryActions.backspaceAction // the sign toggle (refreshView)
                15 -> decimalEntryActions.divideAction
                16 -> decimalEntryActions.multiplyAction
                17 -> decimalEntryActions.subtractAction
                18 -> decimalEntryActions.addAction
                19 -> decimalEntryActions.equalsAction
                else -> throw NoWhenBranchMatchedException()
            }
            action.execute()
            // The calculator is evaluated after every key, so the redraw below shows the updated
            // state.
            calculator.evaluate()

            val appWidgetManager = AppWidgetManager.getInstance(context)
            // javaClass is the runtime subclass, so only that provider's widgets are redrawn and
            // not those of other providers sharing this base.
            val thisWidget = context.componentNameOf(javaClass)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
            updateWidgets(context, appWidgetManager, appWidgetIds)
        }
    }

    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        updateWidgets(context, appWidgetManager, appWidgetIds)
    }

    companion object {
        private const val ACTION_KEY_PRESS = "ACTION_KEYPAD_PRESS"
        private const val EXTRA_KEY_CODE = "EXTRA_KEY_CODE"

        fun Context.componentNameOf(clazz: Class<*>): ComponentName = ComponentName(this, clazz)
    }
}
