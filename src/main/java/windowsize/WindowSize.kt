package windowsize

import android.content.Context
import screen.ScreenMetrics

/** This context's screen measurements (see [app.windowsize.WindowSizeKt.computeWindowSize]). */
fun Context.computeWindowSize(): ScreenMetrics = app.windowsize.WindowSizeKt.computeWindowSize(this)
