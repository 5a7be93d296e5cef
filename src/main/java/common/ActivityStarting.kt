package common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Starts the activity of the intent; an intent that no app can handle is logged and ignored.
 */
fun startActivitySafely(context: Context, intent: Intent) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.w("startActivitySafely", "No activity for $intent", e)
    }
}

/**
 * Throws because the application does not implement the interface the caller needs.
 */
fun interfaceNotImplemented(required: Class<*>): Nothing =
    throw IllegalStateException("Application must implement ${required.name}")
