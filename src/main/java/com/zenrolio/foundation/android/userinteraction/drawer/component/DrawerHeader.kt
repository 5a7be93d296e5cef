/*
 * Header image with a hidden tap gesture that turns on the debug menu. dispatchTouchEvent counts
 * quick taps, and a DOWN/UP pair counts only if the finger moved less than the system touch slop.
 * Each counted tap queues a reset 500 ms later, and the next DOWN cancels it. With the menu
 * already on, three taps only show a toast; otherwise five taps enable the menu when
 * DebugMenu.accessAllowed is set, or open a text-input dialog when it is not. onTouchEvent
 * consumes every event, so the UP of each gesture still reaches this view.
 */
package com.zenrolio.foundation.android.userinteraction.drawer.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.zenrolio.foundation.android.ZenrolioApplication
import com.zenrolio.foundation.android.debug.DebugMenu
import app.settingsui.DialogClickListener
import com.zenrolio.foundation.android.userinteraction.drawer.R
import kotlin.math.pow
import kotlin.math.sqrt

public class DrawerHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downPoint = PointF(0f, 0f)
    /**
     * The count has no cap: while taps stay under 500 ms apart it goes past 5, and every further
     * tap runs the threshold checks again.
     */
    private var tapCount = INITIAL_TAPS

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = PointF(event.x, event.y)
                // Drops the reset queued by the previous tap, so a tap that starts within 500 ms
                // of the last counted UP keeps the count; this handler posts nothing else.
                handler.removeCallbacksAndMessages(null)
            }

            MotionEvent.ACTION_UP -> {
                if (pointsAreNear(
                        x1 = downPoint.x,
                        y1 = downPoint.y,
                        x2 = event.x,
                        y2 = event.y
                    )
                ) {
                    // Example: five UPs, each under 500 ms after the one before, give counts 1 to
                    // 5; a 500 ms pause after any UP lets the queued reset set the count back to
                    // 0.
                    tapCount++
                    handler.postDelayed({ tapCount = INITIAL_TAPS }, 500)
                    // While the menu is on, every count of 3 or more takes this branch, so the
                    // five-tap branch runs only while the menu is off.
                    if (DebugMenu.isEnabled && tapCount >= 3) {
                        val application = ZenrolioApplication.getInstance()
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(application, "No need, menu is already enabled", Toast.LENGTH_SHORT).show()
                        }
                    } else if (tapCount >= 5) {
                        if (DebugMenu.accessAllowed) {
                            val application = ZenrolioApplication.getInstance()
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(application, "Debug menu is enabled", Toast.LENGTH_SHORT).show()
                            }
                            DebugMenu.isEnabled = true
                        } else {
                            val dialogView = LayoutInflater.from(context)
                                .inflate(R.layout.redist_text_input_dialog, null, false) as ViewGroup
                            AlertDialog.Builder(context)
                                .setTitle("Input text")
                                .setView(dialogView)
                                .setPositiveButton(android.R.string.ok, DialogClickListener(dialogView, 2))
                                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                                    dialog.cancel()
                                }
                                .show()
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The straight-line distance is compared strictly with touchSlop: a DOWN at (0,0) and an UP at
     * (3,4) are 5 apart, which counts as near only if touchSlop is above 5.
     */
    private fun pointsAreNear(x1: Float, y1: Float, x2: Float, y2: Float): Boolean {
        val distance = sqrt(
            ((x1 - x2).pow(2) + (y1 - y2).pow(2)).toDouble()
        ).toFloat()
        return distance < touchSlop
    }

    public companion object {
        private const val INITIAL_TAPS = 0
    }
}
