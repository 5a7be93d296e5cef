/*
 * Explains how to add a calculator widget and offers a pin button on Android 8.0 and later.
 * onCreate chooses a light or dark style from a theme extra and makes sure the application has an
 * activity attached. It then fills a two-column grid with numbered steps from a string array.
 * Subclasses can swap the layout, the result intent and the pin request, while finish always
 * returns RESULT_OK to the caller.
 */
package app.widget

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.calculator4.ActionClickListener
import app.calculator4.DispatchClickListener
import app.feedback.FeedbackContract
import app.parts2.Lifecycle
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase
import com.zenrolio.calculator.droidphone.calculatorplusresources.R
import com.zenrolio.foundation.android.ZenrolioApplication
import com.zenrolio.foundation.android.LocalizedActivity

open class WidgetTutorialActivity : LocalizedActivity(), FeedbackContract {

    @JvmField
    val lazyService = lazy { resolveService(Lifecycle::class.java) }

    open val layoutId: Int
        get() = R.layout.activity_widget_tutorial

    open fun createResultIntent(): Intent {
        return Intent()
    }

    open fun notifyWidgetController() {
        // Pinning goes through the AppWidgetController service from the application container,
        // with this activity passed as the context.
        resolveService(AppWidgetController::class.java).requestPin(this)
    }

    fun <TService> resolveService(type: Class<TService>): TService {
        val application = ZenrolioApplication.getInstance()
        return application.container.getService(type)
    }

    final override fun finish() {
        // Because finish is final, every path that closes this activity reports RESULT_OK with the
        // subclass's result intent.
        setResult(RESULT_OK, createResultIntent())
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra is treated as calculator_plus. Only material_dark and darkulator_plus
        // give the dark style, so any unknown id falls back to light.
        val themeId = intent?.getStringExtra("extra.theme") ?: "calculator_plus"
        val style = when (themeId) {
            "material_light" -> R.style.WidgetTutorialLightTheme
            "material_dark" -> R.style.WidgetTutorialDarkTheme
            "calculator_plus" -> R.style.WidgetTutorialLightTheme
            "darkulator_plus" -> R.style.WidgetTutorialDarkTheme
            else -> R.style.WidgetTutorialLightTheme
        }
        // The style is set before setContentView so the inflated views pick it up.
        setTheme(style)

        val app = ZenrolioApplication.getInstance() as CalculatorApplicationDelegateBase
        if (!app.activityAttached) {
            // Attaching here lets resolveService and the click listeners reach the container even
            // when the widget tutorial is the first screen launched.
            app.attachActivity(this)
        }

        setContentView(layoutId)
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener(
            ActionClickListener(this, 5)
        )

        val stepsContainer = findViewById<GridLayout>(R.id.steps_container)!!
        val steps = resources.getStringArray(R.array.widget_tutorial_steps)
        val layoutInflater = LayoutInflater.from(this)
        // Each step adds two cells, a number label and its text. Three steps give six children
        // labelled 1 to 3, because the index starts at 0.
        for ((stepIndex, step) in steps.withIndex()) {
            val stepNumber = layoutInflater.inflate(R.layout.view_widget_tutorial_step, stepsContainer, false) as TextView
            stepNumber.text = getString(R.string.how_to_add_widget_step_format, stepIndex + 1)
            stepsContainer.addView(stepNumber)

            val stepTextView = layoutInflater.inflate(R.layout.view_widget_tutorial_step, stepsContainer, false) as TextView
            stepTextView.text = step
            stepTextView.width = 0
            stepsContainer.addView(stepTextView)
        }

        val addWidgetButton = findViewById<Button>(R.id.add_widget_button)!!
        // The pin button is shown only from API 26, the level at which the platform added widget
        // pinning; on older devices it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            addWidgetButton.setOnClickListener(DispatchClickListener(this, 6))
        } else {
            addWidgetButton.visibility = View.GONE
        }
    }

    companion object {
        const val initialCount = 0
    }
}
