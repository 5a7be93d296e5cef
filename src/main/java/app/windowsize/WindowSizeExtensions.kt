package app.windowsize

import android.app.Activity
import android.content.Context
import screen.ScreenMetrics

/** Size, density and aspect ratio of the window this context shows in (see WindowSizeKt). */
fun Context.computeWindowSize(): ScreenMetrics = WindowSizeKt.computeWindowSize(this)

/** Size, density and aspect ratio of the activity's window (see WindowSizeKt). */
fun calculateScreenMetrics(activity: Activity): ScreenMetrics = WindowSizeKt.computeWindowSize(activity)
