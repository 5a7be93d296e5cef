/*
 * Builds a coroutine dispatcher for the main looper from an asynchronous Handler, so posted work
 * is not held behind sync barriers; instance stays null when building it fails.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any exception thrown while creating the handler, reflection failures included, is captured
     * here, so initialising the object does not fail and instance is left null.
     */
    private val asyncHandlerResult = runCatching {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }

    val instance = asyncHandlerResult.getOrNull()

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28)
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler

        try {
            return Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Async constructor absent. Fall back to the plain constructor.
        }
        return Handler(looper)
    }
}
