package util

/** Fails because the application does not implement the interface a screen needs from it. */
fun throwNotImplemented(type: Class<*>): Nothing =
    throw IllegalStateException("The application must implement ${type.name}")
