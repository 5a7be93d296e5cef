/*
 * Runs a list of ad initializers one at a time, each with a time limit, and then marks
 * ProviderRegistry as ready. On API 28 and above, execute first kills the other processes returned
 * by runningAppProcesses. It then times the whole sequence and logs the elapsed milliseconds as an
 * AdsInitialize event. Last, it runs the pending registry callbacks and posts the given Runnable
 * to the activity's UI thread.
 */
package advertising

import analytics.AdEvent
import analytics.EventParam
import analytics.UsageLogger
import android.app.Activity
import android.app.ActivityManager
import android.os.Build
import android.os.Process
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.BaseApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.LinkedList

/**
 * The Boolean in each provider pair picks the dispatcher: true means Dispatchers.Default, false
 * means Dispatchers.Main.immediate.
 */
internal class ExecuteInitializersCoroutine(
    private val providers: List<Pair<AdInitializer, Boolean>>,
    private val eventLogger: UsageLogger,
    private val activity: Activity,
    private val callback: Runnable
) {

    suspend fun execute() {
        // Kills every other running process of the app
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                // Any Throwable here is swallowed, including a failed !! on the application
                // instance or the service.
                ContextCompat
                    .getSystemService(BaseApplication.getInstance()!!, ActivityManager::class.java)!!
                    .runningAppProcesses.map { it.pid }
                    .filter { it != Process.myPid() }
                    .forEach { Process.killProcess(it) }
            } catch (t: Throwable) {
                // failures are ignored
            }
        }

        val startTime = System.currentTimeMillis()

        // Initializers run one after another, each on its chosen dispatcher
        providers.forEach {
            val adInitializer: AdInitializer = it.first
            val isParallel: Boolean = it.second
            val context: CoroutineDispatcher = if (isParallel) Dispatchers.Default else Dispatchers.Main.immediate
            withContext(context) {
                try {
                    // A timeout after 20000 ms is logged, and the loop moves on to the next
                    // provider. Any other exception propagates and skips the providers that
                    // remain.
                    withTimeout(timeMillis = 20000) {
                        adInitializer.initialize(activity)
                    }
                } catch (e: TimeoutCancellationException) {
                    eventLogger.logException(Exception("Timed out initializing ${adInitializer.javaClass.name}"))
                    ProviderRegistry.log.i("Timed out initializing ${adInitializer.javaClass.name}")
                }
            }
        }

        val endTime = System.currentTimeMillis()
        val timeRange: String = ProviderRegistry.describeLatency(endTime - startTime)

            eventLogger.trackEvent(
                AdEvent(
                    "AdsInitialize",
                    EventParam(timeRange, "timeRange"),
                    EventParam(endTime - startTime, "time")
                ))

        ProviderRegistry.log.i("Initialized providers in ${endTime - startTime}ms")

        ProviderRegistry.ready = true
        // The callbacks are snapshotted and the list is replaced before iteration, so a callback
        // that registers another during onInitialized does not change the list being iterated.
        val callbacks = ProviderRegistry.callbacks.toList()
        ProviderRegistry.callbacks = LinkedList()

        callbacks.forEach { it.onInitialized() }

        // Runs after every registry callback. It is posted, so execute may return first.
        activity.runOnUiThread { callback.run() }
    }
}
