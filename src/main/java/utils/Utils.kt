package utils

/** A value in the given TypedValue unit (1 = dp) in whole pixels (see [util.Strings.convertDimension]). */
fun convertToPixels(unit: Int, value: Int): Int = util.Strings.convertDimension(unit, value)

/** Fails because the application does not implement the interface a screen needs from it. */
fun failNotImplemented(type: Class<*>): Nothing =
    throw IllegalStateException("The application must implement ${type.name}")
