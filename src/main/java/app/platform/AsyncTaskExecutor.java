/*
 * Exposes AsyncTask's shared thread-pool executor, so tasks submitted through it run concurrently
 * on that process-wide pool.
 */
package app.platform;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

@SuppressWarnings("deprecation")
public final class AsyncTaskExecutor {

    public static final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
}
