package app.subscription2

import util.DimensionUtils

/** This many dp in whole pixels of the display. */
internal val Int.dp: Int
    get() = DimensionUtils.dpToPx(this)
